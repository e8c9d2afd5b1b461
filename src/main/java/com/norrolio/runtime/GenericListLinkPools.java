/*
 * Holds one shared instance of each of nine link-pool types, built once when the class is
 * initialized, and hands them out through static getters. Each getter always returns that same
 * instance. Because the fields are static final, every caller in the process draws from and
 * returns to the same pool of each kind. Nothing here synchronizes access, and there is no
 * required call order.
 */
package com.norrolio.runtime;

/**
 * Pool management for a few objects that are linked into lists.
 */
public class GenericListLinkPools {
    /**
     * Static final fields are built during class initialization, so each getter returns an already
     * constructed pool.
     */
    private final static BasicSpriteLinkPool sBasicSpriteLinkPool = new BasicSpriteLinkPool(500);

    private final static TaskDescLinkPool sTaskDescLinkPool = new TaskDescLinkPool(500);

    private final static PlayRequestLinkPool sPlayRequestLinkPool = new PlayRequestLinkPool(50);

    private final static SocialLoginDoneResultLinkPool sSocialLoginDoneResultLinkPool =new SocialLoginDoneResultLinkPool(5);

    private final static PurchaseResultLinkPool sPurchaseResultLinkPool = new PurchaseResultLinkPool(5);

    private final static OfferQueueLinkPool sOfferQueueLinkPool= new OfferQueueLinkPool(5);

    private final static NotificationQueueLinkPool sNotificationQueueLinkPool= new NotificationQueueLinkPool(5);

    /**
     * Gets the largest constructor argument in this class, 1000; several other pools get 5.
     */
    private final static SpriteListWithZLinkPool sSpriteListWithZLinkPool= new SpriteListWithZLinkPool(1000);

    private final static RunnableLinkPool sRunnableLinkPool = new RunnableLinkPool(100);
    
    /**
     * Each getter returns the one shared instance, never a copy or a new pool.
     */
    public static final BasicSpriteLinkPool getBasicSpriteLinkPool() {
       return sBasicSpriteLinkPool;
    }
       
    public static final NotificationQueueLinkPool getNotificationQueueLinkPool() {
       return sNotificationQueueLinkPool;
    }
       
    public static final OfferQueueLinkPool getOfferQueueLinkPool() {
       return sOfferQueueLinkPool;
    }
       
    public static final PlayRequestLinkPool getPlayRequestLinkPool() {
       return sPlayRequestLinkPool;
    }
    
    public static final PurchaseResultLinkPool getPurchaseResultLinkPool() {
       return sPurchaseResultLinkPool;
    }
    
    public static final RunnableLinkPool getRunnableLinkPool() {
       return sRunnableLinkPool;
    }
    
    public static final SocialLoginDoneResultLinkPool getSocialLoginDoneResultLinkPool() {
       return sSocialLoginDoneResultLinkPool;
    }
    
    public static final SpriteListWithZLinkPool getSpriteListWithZLinkPool() {
       return sSpriteListWithZLinkPool;
    }
    
    public static final TaskDescLinkPool getTaskDescLinkPool() {
       return sTaskDescLinkPool;
    }
 
}
