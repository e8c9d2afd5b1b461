package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.IntOccurrenceStrategy;
import com.norrolio.runtime.IntOccurringTracker;
import com.norrolio.support.MemorySupport;

import platforms.base.PlatformAccelerometer;

/**
 * Polled by the tracker through isOccurring for each tilt key; update() feeds the three per-axis
 * shake detectors on every frame.
 */
public final class AccelerometerEventHandler implements IUpdatable, IntOccurrenceStrategy {

  private static final int[] TILT_EVENT_KEYS = Variables.__arraydataInt[84];
  /**
   * Empty, so dispatchShakeEvents never polls a key and shake state is only kept by the detectors.
   */
  private static final int[] SHAKE_EVENT_KEYS = new int[0];

  /**
   * Combined shake force of all three axes that is compared against while a
   * shake is in progress.
   */
  private static final int SHAKE_ACTIVATION_THRESHOLD = 51840;

  /**
   * Max time between detected maxima for a shake cycle to count.
   * <p>
   * A shake cycle is positive and negative acceleration. A shake can go on
   * indefinitely only if shake cycles occur no later than this duration.
   */
  private static final int MAX_SHAKE_CYCLE_INTERVAL = 250;

  /**
   * Min number of shake cycles to enter the shaking state.
   * <p>
   * The shake cycles have to occur no later than
   * {@link #MAX_SHAKE_CYCLE_INTERVAL} after each other.
   */
  private static final int MIN_SHAKE_CYCLES_COUNT = 3;

  /**
   * Number of missing shake cycles after which the shaking state ends.
   * <p>
   * A missing shake cycle is one that occurs with a time interval greater than
   * {@link #MAX_SHAKE_CYCLE_INTERVAL} or with too little force.
   */
  private static final int MAX_MISSING_SHAKE_CYCLES = 3;

  /**
   * Schmitt trigger state for each tilt event key.
   */
  private final boolean[] mySchmittFeedback = new boolean[3];
  private PlatformAccelerometer myAccelerometer = Platform.getFactory().getAccelerometer();
  private GameManager myManager;
  private BasicCanvas myCanvas;
  private IntOccurringTracker myOccurringTracker;

  private ShakeDetector myShakeDetectorX;
  private ShakeDetector myShakeDetectorY;
  private ShakeDetector myShakeDetectorZ;

  public AccelerometerEventHandler(BasicCanvas canvas, GameManager manager) {
    myManager = manager;
    myCanvas = canvas;
    myOccurringTracker = new IntOccurringTracker(this, MemorySupport.IntMemory);
    myShakeDetectorX = new ShakeDetector();
    myShakeDetectorY = new ShakeDetector();
    myShakeDetectorZ = new ShakeDetector();
  }
  
  private final class ShakeDetector{
    private int[] valuesWindow = new int[3];
    private int[] slopesWindow = new int[3];
    
    private int lastMinima;
    
    private int lastMaxima;

    private int shakeCycles = 0;
    private int missingShakeCycles = 0;
    
    private long timeElapsedSinceLastMaxima;
    
    public boolean shaking = false;
    public int force = 0;

    /**
     * Detect maxima and minima of progressive digital samples by tracking the
     * slopes of the last three samples.
     * 
     * @param delta Time elapsed between the last two samples.
     * @param value Value to track for minima/maxima.
     * @return True if a maximum is detected as result of the parameters passed in;
     *         {@link #lastMaxima} is then updated. A detected minimum updates
     *         {@link #lastMinima} and returns false.
     */
    private boolean detectMaxima(int delta, int value){
      boolean maximaDetected = false;
      if(delta != 0) {
        //Add last tracked value and calculate coefficient.
        valuesWindow[0] = valuesWindow[1];
        valuesWindow[1] = valuesWindow[2]; 
        valuesWindow[2] = value;
        slopesWindow[0] = slopesWindow[1];
        slopesWindow[1] = slopesWindow[2];
        // Integer division truncates toward zero. A rise of 30 over a delta of 16 gives a slope of
        // 1, which is below the >1 bound and counts as no rise.
        slopesWindow[2] = (valuesWindow[2] - valuesWindow[1])/delta;
        //Make the rise/fall represent two samples having maxima in the middle
        if(slopesWindow[2] == 0){
          // A flat step inherits the previous slope, so a peak spread over two equal samples is
          // still seen as a rise followed by a fall.
          slopesWindow[2] = slopesWindow[1];
        }
        //Calculate if there was a maxima
        if((slopesWindow[0] < -1 && slopesWindow[2] > 1) || (slopesWindow[0] > 1 && slopesWindow[2] < -1)){
          // The assignment is intentional: the branch result is also the return value.
          if(maximaDetected = slopesWindow[0] > 1){
            lastMaxima = Math.max(valuesWindow[1],valuesWindow[2]);
          } else {
            lastMinima = Math.min(valuesWindow[1],valuesWindow[2]);
          }
          //Reset slopes history window
          slopesWindow[0] = slopesWindow[1] = slopesWindow[2] = 0;
        }
      }
      return maximaDetected;
    }
    
    public void update(int delta, int value) {
      timeElapsedSinceLastMaxima += delta;
      boolean countCycle = false;
      if(detectMaxima(delta, value)){
        // Half the peak-to-peak span. With max 30000 and min -10000 this gives 20000.
        int currentForce = SuperMath.abs(lastMaxima - lastMinima)/2;
        final int retain = 15;
        final int discount = 100 - retain;
        //previous force has 15% weight, current force has 85% weight
        force = (currentForce * discount + force * retain)/100;
        //Minimal force of a shake cycle
        if(force >= 10080){
          // The timer is reset after every maximum, so this measures the gap between consecutive
          // maxima.
          if(timeElapsedSinceLastMaxima < MAX_SHAKE_CYCLE_INTERVAL){
            //Shake cycle within max tolerated time range
            ++shakeCycles;
          } else {
            countCycle = true;
          }
        } else {
          countCycle = true;
        }
        timeElapsedSinceLastMaxima = 0;
        //Enter shaking state after detecting a continuous shake cycle
        if(!shaking && shakeCycles >= MIN_SHAKE_CYCLES_COUNT){
          shaking = true;
          missingShakeCycles = 0;
        }
      }
      //Begin counting shake cycles if shake cycle was not detected at max shake
      //cycle interval
      else if(shaking && timeElapsedSinceLastMaxima >= MAX_SHAKE_CYCLE_INTERVAL){
        countCycle = true;
        timeElapsedSinceLastMaxima = 0;
      }
      
      if(countCycle == true){
        if(shaking){
          //Exit shaking state after too many missing shake cycles
          ++missingShakeCycles;
          if(missingShakeCycles >= MAX_MISSING_SHAKE_CYCLES){
            shaking = false;
            // Reset so shaking can only resume after a fresh run of MIN_SHAKE_CYCLES_COUNT cycles.
            shakeCycles = 0;
          }
        } else {
          shakeCycles = 0;
        }
      }
    }
  }
  
  private void dispatchShakeEvents() {
    //No shake events are handled; their states are still polled.
    IntOccurringTracker eventsTracker = myOccurringTracker;
    for (int key : SHAKE_EVENT_KEYS) {
      eventsTracker.getOccuringState(key);
    }
  }
  
  /**
   * Dispatch tilt events to the sprites listening to them.
   */
  private void dispatchTiltEvents() {
    for (int key : TILT_EVENT_KEYS) {
      int occurenceState = myOccurringTracker.getOccuringState(key);
      switch (key){
        case 1:
        case 2:{
          //Only react when the event starts occurring.
          if(occurenceState == 1){
            // Dispatch event
            BasicSprite firstSprite;
            // Each visible sprite of group 429 is published in Variables.firstSprite before its
            // handler runs.
            BasicSpriteLinkIterator sprIt = GameManager.groupsArray[429].linkIterator();
            while(sprIt.hasNext()){
              firstSprite = sprIt.next();
              if(GameManager.isVisibleToLogic(firstSprite, false)){
                Variables.firstSprite = firstSprite;
                CustomEventHandler._on_tilt__429(Variables.firstSprite);
              }
              
            }
          }
          break;
        }
        default:
          //Ignore
      }
    }
  }
  
  /**
   * Between bottom and top the previous state is kept, which gives hysteresis. The caller must
   * store the returned value.
   */
  private static boolean sampleSchmittTrigger(int tilt, int bottom, int top, boolean feedback){
    if(tilt >= top){
      feedback = true;
    } else if(tilt <= bottom){
      feedback = false;
    }
    return feedback;
  }

  public void clearState() {
    myOccurringTracker.clearStates();
  }

  @Override
  public boolean isOccurring(int key) {
    int tiltX;
    tiltX = myAccelerometer.getTiltX();
    myAccelerometer.getTiltY();
    boolean[] schmitt = mySchmittFeedback;
    boolean shakeOccuring = myShakeDetectorX.shaking || myShakeDetectorY.shaking || myShakeDetectorZ.shaking;
    //Ignore this test for shake events. 
    if(shakeOccuring && (myShakeDetectorX.force + myShakeDetectorY.force + myShakeDetectorZ.force < SHAKE_ACTIVATION_THRESHOLD)){
    }
    switch (key) {
      case 1:{
        //Equivalent to schmitt trigger.
        final int TRIGGER_MAX = SuperMath.abs((int)((288000L + 14400L) * 86400L / 288000L));
        final int TRIGGER_MIN = SuperMath.abs((int)((288000L - 14400L) * 86400L / 288000L));
        final long MAX_DEGREE = 86400L;
        // Key 1 samples only non-negative tiltX and key 2 only negative tiltX. On the other side
        // the stored state is left unchanged and false is returned.
        if(MAX_DEGREE >= 0 == tiltX >= 0){
          // mySchmittFeedback has length 3 and is indexed by key, so tilt keys must stay below 3.
          schmitt[key] = sampleSchmittTrigger(SuperMath.abs(tiltX), TRIGGER_MIN, TRIGGER_MAX, schmitt[key]);
          if(schmitt[key]){
            return true;
          }
        }
        break;
      }
      case 2:{
        final int TRIGGER_MAX = SuperMath.abs((int)((288000L + 14400L) * -86400L / 288000L));
        final int TRIGGER_MIN = SuperMath.abs((int)((288000L - 14400L) * -86400L / 288000L));
        final long MAX_DEGREE = -86400L;
        if(MAX_DEGREE >= 0 == tiltX >= 0){
          schmitt[key] = sampleSchmittTrigger(SuperMath.abs(tiltX), TRIGGER_MIN, TRIGGER_MAX, schmitt[key]);
          if(schmitt[key]){
            return true;
          }
        }
        break;
      }
      default:
        break;
    }
    return false;
  }

  @Override
  public void update(long deltaTime) {
    // Must run first so the detectors and isOccurring read the same fresh sample.
    myAccelerometer.updateAcceleration();

    // A zero delta is skipped inside detectMaxima, but it still adds nothing to the shake timer.
    myShakeDetectorX.update((int)deltaTime, myAccelerometer.getDeviceForceX());
    myShakeDetectorY.update((int)deltaTime, myAccelerometer.getDeviceForceY());
    myShakeDetectorZ.update((int)deltaTime, myAccelerometer.getDeviceForceZ());
    if((TILT_EVENT_KEYS.length > 0) || (SHAKE_EVENT_KEYS.length > 0)){
      // The tracker is updated before the dispatchers read its states.
      myOccurringTracker.update(deltaTime);
      dispatchTiltEvents();
      dispatchShakeEvents();
    }
  }

}
