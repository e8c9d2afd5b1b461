/*
 * An updatable whose update does nothing, with a nested result type that has no fields.
 */
package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

public class SocialLoginDoneEventHandler implements IUpdatable
{
    public static class SocialLoginDoneResult
    {

    }

    public void update(long delta)
    {
    }
}
