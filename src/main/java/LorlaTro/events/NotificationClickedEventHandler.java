/*
 * Implements IUpdatable with an update that does nothing; the nested Notification class declares
 * no members.
 */
package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

public class NotificationClickedEventHandler implements IUpdatable {

    public static class Notification {
        
    }
    
    public void update(long deltat) {

    }
}
