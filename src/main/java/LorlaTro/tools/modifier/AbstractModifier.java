/*
 * Base for modifiers that carry an on/off flag. The constructor sets the flag, and afterwards only
 * subclasses can change it through setActive. Implementations of IUpdatable supply the update
 * behaviour.
 */
package LorlaTro.tools.modifier;

import LorlaTro.tools.IUpdatable;

public abstract class AbstractModifier implements IUpdatable
{
  // ===========================================================
  // Fields
  // ===========================================================
  private boolean myIsActive;
  private boolean myIsFrozen;

  // ===========================================================
  // Constructors
  // ===========================================================
  public AbstractModifier(boolean isActive)
  {
    myIsActive = isActive;
    myIsFrozen = false;
  }

  // ===========================================================
  // Getter & Setter
  // ===========================================================
  public boolean isActive()
  {
    return myIsActive;
  }

  /**
   * Protected, so callers outside the class hierarchy can read the flag but cannot change it.
   */
  protected void setActive(boolean active)
  {
    myIsActive = active;
  }
  
}
