/*
 * Buffers purchase outcomes and, on each update, turns every outcome into an analytics page view
 * and a series of per-sprite handler calls. Producers call addToQueue, which pushes onto the front
 * of the collecting list under a lock. update drains the other list from the back, so results come
 * out in arrival order. Each result is matched on its state code and product id against eight
 * product ids and four states. A match reports a page view named after both, then runs that
 * state's handler on every sprite in group 308 that the game manager finds visible to logic. After
 * draining, update swaps the two lists so the collected results are dispatched on a later call.
 */
package LorlaTro.events;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.PurchaseResultList;

/**
 * Implements IUpdatable, and all dispatch work happens in update; the two lists it owns take
 * turns, one collecting new results while the other is drained.
 */
public class PurchaseDoneEventHandler implements IUpdatable
{
    /**
     * Holds one purchase outcome: an int state code and the product id it concerns. update acts
     * only on state codes 0 to 3 paired with one of eight fixed ids; any other pair is popped and
     * dropped with no effect.
     */
    public static class PurchaseResult
    {
        /**
         * update compares this with String.equals only after its state check passes, so a null id
         * throws NullPointerException when the state is 0, 1, 2 or 3. With any other state the &&
         * short-circuits and equals is never reached.
         */
        public final String getProductId()
        {
            return mGameProductId;
        }

        /**
         * The fields are set only here and the class has no setters, so a result's content cannot
         * change between queuing and dispatch.
         */
        public PurchaseResult(int state, String gameProductId)
        {
            mState = state;
            mGameProductId = gameProductId;
        }

        /**
         * Read by every branch in update: 1 leads to _success__308, 0 to _failed__308, 3 to
         * _already_purchased__308 and 2 to _cancelled__308, whatever the product.
         */
        public final int getState()
        {
            return mState;
        }

        private int mState;
        private String mGameProductId;
    }

    /**
     * The two lists must be distinct objects, because update swaps the two references and relies
     * on one list collecting while the other is being drained.
     */
    public PurchaseDoneEventHandler()
    {
        mDelayedQueue = new PurchaseResultList();
        mToDispatch = new PurchaseResultList();
    }

    /**
     * Locks on whichever list mDelayedQueue refers to when the call reads the field; update takes
     * a lock on the same field before it swaps the references.
     */
    public void addToQueue(PurchaseResult result)
    {
        synchronized (mDelayedQueue)
        {
            // Adds at the front while update removes from the back, which gives first-in,
            // first-out order. Queuing A then B leaves the list as B, A, and popBack returns A
            // first.
            mDelayedQueue.pushFront(result);
        }
    }

    /**
     * The collecting list; after each swap it refers to the list that update has just emptied.
     */
    private PurchaseResultList mDelayedQueue;
    /**
     * The list being drained; only update reads or changes it, and it does so outside the lock.
     */
    private PurchaseResultList mToDispatch;

    /**
     * Works in two phases in a fixed order: it empties mToDispatch completely, then swaps the two
     * lists under the lock. The drain must finish first so that the list handed back to producers
     * for collecting is an empty one.
     */
    public void update(long delta)
    {
        // Fetched once and reused for every result and every sprite loop in this call.
        GameManager gameManager = GameManager.getInstance();

        // Each pass removes exactly one result, so n queued results take n passes. Handlers run
        // inside this loop; if one throws, the exception leaves update, the unprocessed results
        // stay in this list, and the swap below is skipped for this call.
        while (mToDispatch.getSize() > 0)
        {
            // This is the oldest remaining result, because addToQueue inserts at the opposite end.
            PurchaseResult currentElem = mToDispatch.popBack();
        
            // There are 32 branches, one for each pair of eight product ids and four states. They
            // are separate ifs rather than else-ifs, but no two branches test the same pair, so at
            // most one runs per result. A result with state 4, or with an id such as "50coins",
            // matches none and is discarded without a page view.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("20bucks"))
                {
                    // The page view name is built as product id, then BuyProductResult, then the
                    // outcome. It is sent once per result, before the sprite loop, and is sent
                    // even if no sprite matches.
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Success");
	                // Every branch walks the same group index, 308, so all outcomes for all
	                // products reach the same set of sprites; only the handler and the page-view
	                // name vary.
	                BasicSpriteLinkIterator gameLinkIterator_4 = gameManager.groupsArray[308].linkIterator();
                    // If the group is empty, the page view has still been reported but no handler
                    // is called.
                    while(gameLinkIterator_4.hasNext())
                    {
                        BasicSprite element_virtualgood_4_success = gameLinkIterator_4.next();
                    // Sprites for which isVisibleToLogic returns false, called with false as the
                    // second argument, are skipped. The handler runs once per passing sprite, so a
                    // group with three visible sprites produces three calls.
                    if(gameManager.isVisibleToLogic(element_virtualgood_4_success, false)) 
                    {
                        // The shared Variables.firstSprite is set before each call and never
                        // reset. After the loop it holds the last visible sprite in the group, or
                        // keeps its earlier value if none was visible.
                        Variables.firstSprite = element_virtualgood_4_success;
                        // The handler receives only the sprite. The product id goes only into the
                        // analytics string, so every success branch below ends in this same call.
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 20bucks: the page view ends in Failed, and each visible sprite in group
            // 308 goes to _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("20bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_5 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_5.hasNext())
                    {
                        BasicSprite element_virtualgood_5_failed = gameLinkIterator_5.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_5_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_5_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 20bucks: the page view ends in Already_purchased, and visible sprites go
            // to _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("20bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_6 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_6.hasNext())
                    {
                        BasicSprite element_virtualgood_6_already_purchased = gameLinkIterator_6.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_6_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_6_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 20bucks: the page view ends in Cancelled, and visible sprites go to
            // _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("20bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_7 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_7.hasNext())
                    {
                        BasicSprite element_virtualgood_7_cancelled = gameLinkIterator_7.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_7_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_7_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // From here on the four-state sequence repeats for each remaining product id. Only the
            // page-view prefix changes, because the group, the visibility test and the handler for
            // each state stay the same.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("120bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_8 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_8.hasNext())
                    {
                        BasicSprite element_virtualgood_8_success = gameLinkIterator_8.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_8_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_8_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 120bucks; the resulting calls are identical to the 20bucks failure
            // branch except for the page-view name.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("120bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_9 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_9.hasNext())
                    {
                        BasicSprite element_virtualgood_9_failed = gameLinkIterator_9.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_9_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_9_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 120bucks, reported as 120bucks/BuyProductResult/Already_purchased.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("120bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_10 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_10.hasNext())
                    {
                        BasicSprite element_virtualgood_10_already_purchased = gameLinkIterator_10.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_10_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_10_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 120bucks, reported as 120bucks/BuyProductResult/Cancelled.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("120bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_11 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_11.hasNext())
                    {
                        BasicSprite element_virtualgood_11_cancelled = gameLinkIterator_11.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_11_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_11_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // Example: new PurchaseResult(1, "350bucks") fails the eight earlier branches on its
            // id and lands here. It reports 350bucks/BuyProductResult/Success, then calls
            // _success__308 once per visible sprite in group 308.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("350bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_12 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_12.hasNext())
                    {
                        BasicSprite element_virtualgood_12_success = gameLinkIterator_12.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_12_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_12_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 350bucks; if the product id uses different letter case, such as
            // "350Bucks", equals fails and the result matches no branch.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("350bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_13 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_13.hasNext())
                    {
                        BasicSprite element_virtualgood_13_failed = gameLinkIterator_13.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_13_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_13_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 350bucks, reported as Already_purchased and handled by
            // _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("350bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_14 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_14.hasNext())
                    {
                        BasicSprite element_virtualgood_14_already_purchased = gameLinkIterator_14.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_14_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_14_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 350bucks, reported as Cancelled and handled by _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("350bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_15 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_15.hasNext())
                    {
                        BasicSprite element_virtualgood_15_cancelled = gameLinkIterator_15.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_15_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_15_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 1 for 800bucks, the last of the bucks ids; the same success handler runs as
            // for every other product.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("800bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_16 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_16.hasNext())
                    {
                        BasicSprite element_virtualgood_16_success = gameLinkIterator_16.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_16_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_16_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 800bucks, handled by _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("800bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_17 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_17.hasNext())
                    {
                        BasicSprite element_virtualgood_17_failed = gameLinkIterator_17.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_17_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_17_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 800bucks, handled by _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("800bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_18 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_18.hasNext())
                    {
                        BasicSprite element_virtualgood_18_already_purchased = gameLinkIterator_18.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_18_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_18_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 800bucks, handled by _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("800bucks"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_19 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_19.hasNext())
                    {
                        BasicSprite element_virtualgood_19_cancelled = gameLinkIterator_19.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_19_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_19_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // The coins ids follow the same scheme. For example, (1, "120coins") reports
            // 120coins/BuyProductResult/Success; it does not match the 120bucks branches because
            // equals compares the whole string.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("120coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_20 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_20.hasNext())
                    {
                        BasicSprite element_virtualgood_20_success = gameLinkIterator_20.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_20_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_20_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 120coins, handled by _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("120coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_21 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_21.hasNext())
                    {
                        BasicSprite element_virtualgood_21_failed = gameLinkIterator_21.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_21_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_21_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 120coins, handled by _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("120coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_22 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_22.hasNext())
                    {
                        BasicSprite element_virtualgood_22_already_purchased = gameLinkIterator_22.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_22_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_22_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 120coins, handled by _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("120coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_23 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_23.hasNext())
                    {
                        BasicSprite element_virtualgood_23_cancelled = gameLinkIterator_23.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_23_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_23_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 1 for 250coins; the page view is sent even when no sprite in group 308 passes
            // the visibility test.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("250coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_24 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_24.hasNext())
                    {
                        BasicSprite element_virtualgood_24_success = gameLinkIterator_24.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_24_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_24_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 250coins, handled by _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("250coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_25 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_25.hasNext())
                    {
                        BasicSprite element_virtualgood_25_failed = gameLinkIterator_25.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_25_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_25_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 250coins, handled by _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("250coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_26 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_26.hasNext())
                    {
                        BasicSprite element_virtualgood_26_already_purchased = gameLinkIterator_26.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_26_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_26_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 250coins, handled by _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("250coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_27 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_27.hasNext())
                    {
                        BasicSprite element_virtualgood_27_cancelled = gameLinkIterator_27.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_27_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_27_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 1 for 550coins, reported as 550coins/BuyProductResult/Success.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("550coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_28 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_28.hasNext())
                    {
                        BasicSprite element_virtualgood_28_success = gameLinkIterator_28.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_28_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_28_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 550coins, handled by _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("550coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_29 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_29.hasNext())
                    {
                        BasicSprite element_virtualgood_29_failed = gameLinkIterator_29.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_29_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_29_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 550coins, handled by _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("550coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_30 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_30.hasNext())
                    {
                        BasicSprite element_virtualgood_30_already_purchased = gameLinkIterator_30.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_30_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_30_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 2 for 550coins, handled by _cancelled__308.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("550coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_31 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_31.hasNext())
                    {
                        BasicSprite element_virtualgood_31_cancelled = gameLinkIterator_31.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_31_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_31_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 1 for 1200coins, the last product id. A result reaching this point has already
            // failed 28 branch tests, each of them on its state or its id.
            if(currentElem.getState() == 1 
                && currentElem.getProductId().equals("1200coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Success");
	                BasicSpriteLinkIterator gameLinkIterator_32 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_32.hasNext())
                    {
                        BasicSprite element_virtualgood_32_success = gameLinkIterator_32.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_32_success, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_32_success;
                        CustomEventHandler._success__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 0 for 1200coins, handled by _failed__308.
            if(currentElem.getState() == 0 
                && currentElem.getProductId().equals("1200coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Failed");
	                BasicSpriteLinkIterator gameLinkIterator_33 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_33.hasNext())
                    {
                        BasicSprite element_virtualgood_33_failed = gameLinkIterator_33.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_33_failed, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_33_failed;
                        CustomEventHandler._failed__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // State 3 for 1200coins, handled by _already_purchased__308.
            if(currentElem.getState() == 3 
                && currentElem.getProductId().equals("1200coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Already_purchased");
	                BasicSpriteLinkIterator gameLinkIterator_34 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_34.hasNext())
                    {
                        BasicSprite element_virtualgood_34_already_purchased = gameLinkIterator_34.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_34_already_purchased, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_34_already_purchased;
                        CustomEventHandler._already_purchased__308(Variables.firstSprite);
                        
                    }
                    }

                }
            // This is the final branch, state 2 for 1200coins. A result that misses it has matched
            // nothing and is simply dropped when the loop moves on.
            if(currentElem.getState() == 2 
                && currentElem.getProductId().equals("1200coins"))
                {
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Cancelled");
	                BasicSpriteLinkIterator gameLinkIterator_35 = gameManager.groupsArray[308].linkIterator();
                    while(gameLinkIterator_35.hasNext())
                    {
                        BasicSprite element_virtualgood_35_cancelled = gameLinkIterator_35.next();
                    if(gameManager.isVisibleToLogic(element_virtualgood_35_cancelled, false)) 
                    {
                        Variables.firstSprite = element_virtualgood_35_cancelled;
                        CustomEventHandler._cancelled__308(Variables.firstSprite);
                        
                    }
                    }

                }

        }

        // results queued since the last swap get dispatched on the next update
        synchronized(mDelayedQueue)
        {
            // mToDispatch is empty at this point because the loop ran until its size reached 0.
            // After the swap, producers therefore collect into an empty list, and mToDispatch
            // holds everything that arrived since the previous swap.
            PurchaseResultList oldQueue = mDelayedQueue;
            // The exchange is done under the lock so that a concurrent addToQueue cannot push into
            // a list while the references are being handed over.
            mDelayedQueue = mToDispatch;
            // Example: a result queued during update k, before this swap, is dispatched in update
            // k+1. A result queued after this swap sits until the swap in update k+1 and is
            // dispatched in update k+2.
            mToDispatch = oldQueue;
        }
    }
}
