/*
 * Tracks one sprite's animation: current descriptor, frame, elapsed time, position, transform and
 * size. initMovableSprite must run before animate or setAnimation, which read the descriptors it
 * loads, and resetToNew clears all state for reuse. A run-once animation saves the one it replaced
 * and may lock out changes. When it ends, animate restores the saved one and queues an ended
 * event. Painting and pixel collision belong to subclasses.
 */
package com.norrolio.render;

import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;

public abstract class MovableSprite {

    protected int mX, mY;
    public boolean IsRunningOnce;
    /**
     * While false, setAnimation and setAnimationRunOnce do nothing; a finished run-once animation
     * or resetToNew sets it back.
     */
    private boolean myInterruptable = true;
    private long myAnimationTimeElapsed;
    protected AnimationDescriptor myCurrentAnimationDescriptor;
    protected SpriteDescriptor mySpriteDescriptor;
    protected int myCurrentFrame;
    protected int myCurrentTransform;
    protected BasicSprite myFather;
    private AnimationDescriptor myPreviousAnimation;
    private int myWidth;
    private int myHeight;

    public boolean IsInterruptible() {
        return myInterruptable;
    }

    /**
     * Returns false only when a finished run-once animation falls back to one of at most one
     * frame.
     */
    public boolean animate(long delta) {
        boolean b = true;
        this.myAnimationTimeElapsed += delta;
        short rate = this.myCurrentAnimationDescriptor.getRate();
        if ((long)rate <= this.myAnimationTimeElapsed) {
            // Rate 100 with 250 accumulated gives a jump of 2; the leftover 50 is dropped by the
            // reset below.
            int jump = (int)this.myAnimationTimeElapsed / (int)rate;
            this.myCurrentFrame += jump;
            this.myAnimationTimeElapsed = 0L;
            if (this.myCurrentFrame >= this.myCurrentAnimationDescriptor.getFrames()) {
                if (this.IsRunningOnce) {
                    if (this.myPreviousAnimation == null) {
                        throw new RuntimeException("Finished running once with no animation to resume to!");
                    }
                    int runningOnce = this.myCurrentAnimationDescriptor.getAbstractId();
                    // Must precede setAnimation, which ignores calls while locked and also resets
                    // the frame to 0.
                    this.myInterruptable = true;
                    this.setAnimation(this.myPreviousAnimation.getAbstractId());
                    this.myPreviousAnimation = null;
                    this.IsRunningOnce = false;
                    if (this.getAnimationLength() <= 1) {
                        b = false;
                    }
                    // Carries the id of the animation that just ended, read before the switch.
                    AnimationEndedEventHandler.Instance.enqueueEvent(this.myFather, runningOnce);
                } else {
                    // Looping animations wrap: frame 7 of 5 becomes 2.
                    this.myCurrentFrame %= this.myCurrentAnimationDescriptor.getFrames();
                }
            }
            this.setFrame(this.myCurrentFrame);
        }
        return b;
    }

    public abstract void dispose();

    public int getAnimationLength() {
        return this.myCurrentAnimationDescriptor.getFrames();
    }

    public int getCurrentAnimation() {
        return this.myCurrentAnimationDescriptor.getAbstractId();
    }

    public int getCurrentTransform() {
        return this.myCurrentTransform;
    }

    public int getFrame() {
        return this.myCurrentFrame;
    }

    public int getX() {
        return this.mX;
    }

    public int getY() {
        return this.mY;
    }

    /**
     * Leaves width and height unset until setAnimation or setTransform.
     */
    public void initMovableSprite(int spriteId, int initialAnim, BasicSprite father) {
        this.mySpriteDescriptor = Render.getFactory().getDescriptors().getSpriteDescriptor(spriteId);
        this.myFather = father;
        this.myCurrentTransform = 0;
        this.setPosition(0, 0);
        this.myCurrentAnimationDescriptor = Render.getFactory().getDescriptors().getAnimationDescriptor(spriteId, initialAnim);
    }

    public boolean isRunningOnce() {
        return this.IsRunningOnce;
    }

    public abstract void paint(Graphics g);

    public abstract boolean pixelLevelCollidesWith(MovableSprite other);

    /**
     * Clears all state, including the owning sprite, so the object can be initialised again.
     */
    public void resetToNew() {
        this.myCurrentFrame = 0;
        this.IsRunningOnce = false;
        this.myFather = null;
        this.myCurrentTransform = 0;
        this.myCurrentAnimationDescriptor = null;
        this.myAnimationTimeElapsed = 0L;
        this.myInterruptable = true;
        this.myPreviousAnimation = null;
        this.myWidth = 0;
        this.myHeight = 0;
        this.mySpriteDescriptor = null;
    }

    /**
     * Restarts at frame 0 and clears run-once, but only while interruptible.
     */
    public void setAnimation(int animId) {
        if (this.myInterruptable) {
            this.myAnimationTimeElapsed = 0L;
            this.IsRunningOnce = false;
            this.myCurrentAnimationDescriptor = Render.getFactory().getDescriptors().getAnimationDescriptor(this.mySpriteDescriptor.getId(), animId);
            this.myWidth = mySpriteDescriptor.getWidth();
            this.myHeight = mySpriteDescriptor.getHeight();
            this.setFrame(0);
        }
    }

    public void setAnimationRunOnce(int animationId, boolean interruptable) {
        if (this.myInterruptable) {
            AnimationDescriptor current = this.myCurrentAnimationDescriptor;
            // Only a run-once started from a looping animation saves it, so chained run-once calls
            // still return to that loop.
            if (!this.IsRunningOnce) {
                this.myPreviousAnimation = current;
            }
            this.setAnimation(animationId);
            // Set after setAnimation, which clears run-once and would be blocked if the lock came
            // first.
            this.IsRunningOnce = true;
            this.myInterruptable = interruptable;
        }
    }

    public void setFrame(int frameId) {
        this.myCurrentFrame = frameId;
    }

    public void setPosition(int x, int y) {
        this.mX = x;
        this.mY = y;
    }

    /**
     * On-side transforms, per CanvasManager.isOnSide, swap width and height.
     */
    public void setTransform(int transformId) {
        this.myCurrentTransform = transformId;
        if (CanvasManager.isOnSide(transformId)) {
            myWidth = mySpriteDescriptor.getHeight();
            myHeight = mySpriteDescriptor.getWidth();
        } else {
            this.myWidth = mySpriteDescriptor.getWidth();
            this.myHeight = mySpriteDescriptor.getHeight();
        }
    }
}
