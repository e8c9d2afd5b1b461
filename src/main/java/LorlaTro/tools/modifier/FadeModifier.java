package LorlaTro.tools.modifier;

/**
 * Moves a sprite's tint (alpha, red, green, blue, each 0..255 scaled by 2880) in a straight line
 * from one colour to another over a duration in milliseconds. On the step that reaches the end it
 * lands exactly on the target and switches itself off.
 */
public class FadeModifier extends AbstractModifier
{
  // ===========================================================
  // Fields
  // ===========================================================
  private int myFromA, myFromR, myFromG, myFromB;
  private int myToA, myToR, myToG, myToB;
  private int myCurrentA, myCurrentR, myCurrentG, myCurrentB;
  private long myDuration;
  private long myElapsed;

  // ===========================================================
  // Constructors
  // ===========================================================
  public FadeModifier()
  {
    super(false);
  }

  // ===========================================================
  // Getter & Setter
  // ===========================================================
  public int getCurrentAlpha()
  {
    return myCurrentA;
  }

  public int getCurrentRed()
  {
    return myCurrentR;
  }

  public int getCurrentGreen()
  {
    return myCurrentG;
  }

  public int getCurrentBlue()
  {
    return myCurrentB;
  }

  // ===========================================================
  // Methods
  // ===========================================================
  /**
   * Starts a fade from the first four channels to the last four, replacing any fade in progress.
   * The current values start at the "from" colour.
   */
  public void activate(int fromA, int fromR, int fromG, int fromB, int toA, int toR, int toG, int toB, long durationMs)
  {
    myFromA = fromA;
    myFromR = fromR;
    myFromG = fromG;
    myFromB = fromB;
    myToA = toA;
    myToR = toR;
    myToG = toG;
    myToB = toB;
    myCurrentA = fromA;
    myCurrentR = fromR;
    myCurrentG = fromG;
    myCurrentB = fromB;
    myDuration = durationMs;
    myElapsed = 0;
    setActive(true);
  }

  /** Stops the fade; the current values stay where they are. */
  public void deactivate()
  {
    setActive(false);
  }

  private int interpolate(int from, int to)
  {
    return (int)(from + ((long)(to - from)) * myElapsed / myDuration);
  }

  @Override
  public void update(long dt)
  {
    if (!isActive())
      return;

    myElapsed += dt;
    // A duration of zero or less reaches the target on the first step.
    if (myElapsed >= myDuration)
    {
      myCurrentA = myToA;
      myCurrentR = myToR;
      myCurrentG = myToG;
      myCurrentB = myToB;
      setActive(false);
    }
    else
    {
      myCurrentA = interpolate(myFromA, myToA);
      myCurrentR = interpolate(myFromR, myToR);
      myCurrentG = interpolate(myFromG, myToG);
      myCurrentB = interpolate(myFromB, myToB);
    }
  }
}
