/*
 * Collects offers that addToQueue may push from any thread and applies them during update. Each
 * update consumes the offers waiting in mResultsToDispatch, re-queues the ones it could not apply,
 * then swaps the two queues under mQueueLock. As a result, offers added since the previous update
 * are applied on the next one, and re-queued offers are retried one update later.
 */
package LorlaTro.events;

import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.OfferQueue;
import com.norrolio.support.MemorySupport;

public class OfferReceivedEventHandler implements IUpdatable {
    public static class Offer {

        private final long mTransactionId;
        private final int mAmount;
        private final String mCurrencyId;

        public Offer(long transactionId, int amount, String currencyId) {
            mTransactionId = transactionId;
            mAmount = amount;
            mCurrencyId = currencyId;
        }


        public String getCurrencyId() {
            return mCurrencyId;
        }
        public int getEarnedAmount() {
            return mAmount;
        }

    }
    
    /**
     * mDelayedQueue receives new offers; mResultsToDispatch is read only inside update and becomes
     * the delayed queue at each swap.
     */
    OfferQueue mDelayedQueue = new OfferQueue();
    OfferQueue mResultsToDispatch = new OfferQueue();
    private final Object mQueueLock = new Object();
    
    public void addToQueue(Offer offer) {
        synchronized (mQueueLock) {
            mDelayedQueue.pushBack(offer);
        }
    }
    
    public void update(long deltat) {
        GameManager.getInstance();
        // The size is taken before the loop, so offers pushed back during the loop are not seen
        // again in the same call.
        int elemsToNotify = mResultsToDispatch.getSize();
        for(int i = 0;i < elemsToNotify;i++) {
            boolean handled = false;
            Offer offer = mResultsToDispatch.popFront();
            String currencyId = offer.getCurrencyId();
            // Only offers with exactly this currency id are applied; getCurrencyId must not return
            // null, since equals is called on its result.
            if(currencyId.equals("YOUR_CURRENCY_ID")) {
                boolean spritefound = false;
            	BasicSpriteLinkIterator iter = GameManager.groupsArray[22].linkIterator();
				while (iter.hasNext())
				{
				BasicSprite sprite = iter.next();
					if (GameManager.isVisibleToLogic(sprite,false))
					{
						// The whole block runs once per visible group-22 sprite, so two such
						// sprites mean two balance queries, two analytics reports and two passes
						// over group 399.
						Variables.firstSprite = sprite;
                        spritefound=true;
                        Variables.global_intCloud[77] = Actions.queryCoinBalance( "YOUR_CURRENCY_ID");
                        // Property 0 holds the earned amount multiplied by 2880 and is read back
                        // for the analytics path.
                        Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite,0),offer.getEarnedAmount()*2880);
                        // The page path joins fixed segments with global_intCloud[114], the stored
                        // amount, the queried balance and global_intCloud[5].
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("TapjoyAwarded/TapjoySegment").appendPrecised( Variables.global_intCloud[114]).append("/BucksAwarded0/CoinsAwarded").appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,0))).append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));
                        {
                        BasicSpriteLinkIterator innerIter = GameManager.groupsArray[399].linkIterator();
						while (innerIter.hasNext())
						{
						BasicSprite innerSprite = innerIter.next();
							if (GameManager.isVisibleToLogic(innerSprite))
							{
								Variables.groupElement = innerSprite;
								CustomEventHandler._upd__399 (Variables.groupElement);
							}
						}
                        }
                   
                }
                }

                // An offer counts as handled only when at least one visible group-22 sprite
                // received it; otherwise it is pushed back to be retried.
                if(spritefound)
                    handled=true;
                
            }
                
            if(!handled){
                mResultsToDispatch.pushBack(offer);
            }
        }
        
        // After the swap, the delayed queue holds the unhandled offers, and addToQueue appends new
        // offers behind them.
        synchronized (mQueueLock) {
            OfferQueue tmp;
            tmp = mDelayedQueue;
            mDelayedQueue = mResultsToDispatch;
            mResultsToDispatch = tmp;
        }
    }
}
