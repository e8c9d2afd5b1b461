package LorlaTro;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

/**
 * Holds the start values that each sprite type receives in the shared property maps in Variables.
 * The class keeps no state of its own, and every write goes through Variables.numProperty or
 * Variables.instProperty.
 */
public final class LevelInitData {

    // Sets the initial property values for a new sprite of the given type. Variables.firstSprite
    // points at the new sprite while its properties are set and is restored afterwards.
    public static final void initializeSpriteVariables(short tab,
            final BasicSprite nextSprite) {
        // The caller's current sprite is saved here and put back at the end. A caller that runs
        // this while working on another sprite gets that sprite back in firstSprite after a normal
        // return.
        BasicSprite tempSprite = Variables.firstSprite;
        // From here until the restore, every propertyKey call is built from nextSprite, not from
        // the caller's sprite. The restore is not in a finally block. If a put or a
        // SpriteCollection constructor throws, firstSprite keeps pointing at nextSprite.
        Variables.firstSprite = nextSprite;
        // tab selects the sprite type. A tab with no case here matches nothing and throws nothing,
        // so no property is written and only the swap and restore of firstSprite take effect.
        // Numbers go to numProperty and collections go to instProperty. Within one case, no index
        // is written twice and no index goes to both maps. The same index can be a number for one
        // type and a collection for another, as index 1 is for tabs 1 and 5. In every case, the
        // index just before each collection slot is never written.
        switch (tab) {
            // Writes numbers at 0, 1 and 4 and a collection at 3. Index 2 is not written, which
            // follows the rule of leaving the slot before a collection unset.
            case 1:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                // Each collection slot gets its own new SpriteCollection on
                // BasicCanvas.Canvas.Manager. Because of this, two sprites of the same type never
                // share a list through this method. Hoisting one instance out of the switch would
                // make every sprite of a type see the same contents.
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            // Tabs 2, 6, 22, 70, 173, 209, 211, 330, 399, 400, 403, 419, 422, 429, 449, 457, 479
            // and 485 all have this same body: only index 0 is set, to 0. Each keeps its own case,
            // so changing one type's start values does not touch the others.
            case 2:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Index 0 is not written because the collection sits at 1. The numbers follow at 2 to
            // 4.
            case 5:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            case 6:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // The collections at 1 and 3 leave 0 and 2 unset. Index 5 starts at 1296, not 0, and
            // it is the only number here that is not 0.
            case 8:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 1296);
                break;
            // Index 2 starts at 2016, the only value for this type that is not 0.
            case 10:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 2016);
                break;
            // Tabs 17, 63, 145, 149, 159, 308, 359, 434, 435, 455 and 493 share this body: one
            // collection at 1, with index 0 left unset.
            case 17:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 22:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Covers indices 0 to 15. Index 12 is skipped because the collection sits at 13. The
            // values that are not 0 are 14400 at 1, 345600 at 3 and 2880 at 7.
            case 24:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 14400);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 345600);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 13), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                break;
            // Index 0 starts at 11520 and index 3 at 2880. Index 6 is skipped because the
            // collection sits at 7, which is also the highest index written for this type.
            case 25:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 11520);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 7), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 63:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // One slot, and it starts at 2880 rather than 0.
            case 65:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 2880);
                break;
            // This is the largest block, running from index 0 to 87. Collections sit at 6, 9, 27,
            // 64 and 87, and the index before each of them is skipped. Only 11 (288000) and 30
            // (2880) start at a value other than 0. The case ends on a collection, so 87 is the
            // highest index this type gets here.
            case 66:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 9), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 288000);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 17), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 18), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 21), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 22), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 27), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 31), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 32), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 33), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 34), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 35), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 36), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 37), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 38), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 39), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 40), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 41), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 42), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 43), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 44), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 45), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 46), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 47), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 48), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 49), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 50), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 51), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 52), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 53), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 54), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 55), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 56), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 57), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 58), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 59), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 60), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 61), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 62), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 64), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 65), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 66), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 67), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 68), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 69), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 70), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 71), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 72), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 73), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 74), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 75), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 76), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 77), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 78), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 79), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 80), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 81), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 82), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 83), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 84), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 85), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 87), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Starts at index 3, so indices 0, 1 and 2 are not written for this type. There are
            // eighteen collection slots: 8, 36, 38, 40, 42, 52, 54, 56, 66, 68, 73, 85, 89, 93,
            // 99, 102, 105 and 112. The index before each is skipped, which leaves every odd index
            // from 35 to 41 unset. Every number written here is 0, and 112 is the highest index.
            case 67:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 8), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 17), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 18), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 21), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 22), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 26), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 27), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 31), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 32), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 33), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 34), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 36), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 38), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 40), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 42), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 43), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 44), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 45), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 46), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 47), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 48), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 49), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 50), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 52), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 54), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 56), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 57), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 58), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 59), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 60), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 61), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 62), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 63), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 64), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 66), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 68), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 69), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 70), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 71), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 73), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 74), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 75), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 76), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 77), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 78), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 79), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 80), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 81), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 82), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 83), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 85), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 86), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 87), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 89), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 90), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 91), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 93), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 94), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 95), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 96), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 97), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 99), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 100), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 102), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 103), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 105), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 106), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 107), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 108), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 109), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 110), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 112), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Same body as tab 2 and the others listed there: index 0 set to 0.
            case 70:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // The collection at 1 leaves 0 unset, and the numbers at 2 and 3 start at 0.
            case 71:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                break;
            // Five numbers, 0 to 4, all starting at 0, with no collection.
            case 72:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            // Starts at index 40 and writes nothing below it. Collections sit at 40, 42 and 50, so
            // 39, 41 and 49 are unset. The numbers run 43 to 48 and 51 to 58.
            case 76:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 40), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 42), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 43), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 44), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 45), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 46), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 47), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 48), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 50), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 51), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 52), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 53), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 54), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 55), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 56), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 57), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 58), 0);
                break;
            // Starts at index 59 and writes nothing below it. Index 60 is the only value that is
            // not 0, at 2880, and the collection at 63 leaves 62 unset.
            case 77:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 59), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 60), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 61), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 63), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 64), 0);
                break;
            // Starts at index 113 and writes nothing below it. Nine collections sit at the even
            // indices 118 to 134, each leaving the odd index before it unset. Numbers run 135 to
            // 146, and three more collections sit at 148, 150 and 152.
            case 80:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 113), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 114), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 115), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 116), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 118), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 120), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 122), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 124), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 126), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 128), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 130), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 132), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 134), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 135), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 136), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 137), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 138), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 139), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 140), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 141), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 142), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 143), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 144), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 145), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 146), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 148), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 150), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 152), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Tabs 82, 161, 162, 218, 222, 229, 450, 463 and 492 share this body: indices 0 and 1
            // set to 0.
            case 82:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            // Collections sit at both ends, at 1 and 8, so 0 and 7 are unset. Numbers 2 to 6 start
            // at 0.
            case 90:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 8), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Indices 3 and 4 start at 2880, and indices 0 to 2 start at 0.
            case 91:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 2880);
                break;
            // Writes only indices 65 to 69, all to 0. Nothing below 65 is written for this type.
            case 93:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 65), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 66), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 67), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 68), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 69), 0);
                break;
            // Collections sit at 6, 26 and 28, leaving 5, 25 and 27 unset. All numbers start at 0.
            case 96:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 17), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 18), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 21), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 22), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 26), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 28), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 31), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 32), 0);
                break;
            // Ten numbers, 0 to 9, all starting at 0, with no collection.
            case 99:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                break;
            // The only numbers other than 0 are 1028160 at 4 and 46080 at 5. Collections sit at 1,
            // 9, 18 and 29, then at every even index from 32 to 42. Every odd index from 31 to 41
            // is therefore left unset.
            case 105:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 1028160);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 46080);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 9), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 18), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 21), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 22), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 26), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 27), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 29), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 32), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 34), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 36), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 38), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 40), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 42), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Collections sit at 1, 3 and 6, which leaves 0, 2 and 5 unset. Index 4 is the only
            // number.
            case 120:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Numbers 0 to 9 start at 0, and a collection sits at 11. Index 10 is left unset.
            case 121:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 11), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Two collections, at 1 and 3, with 0 and 2 unset.
            case 122:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 145:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 149:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Index 0 is a number and index 2 is a collection, so index 1 is unset. Tabs 305 and
            // 472 have the same body.
            case 152:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 159:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // One number at 0 and three collections at the even indices 2, 4 and 6. This leaves 1,
            // 3 and 5 unset.
            case 160:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 4), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Same body as tab 82 and the others listed there. Because every case ends in break,
            // merging these labels would not change any result. Keeping them apart lets one type
            // change alone.
            case 161:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            case 162:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            // One number at 0, set to 0.
            case 172:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 8), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 10), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 173:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Five numbers, 0 to 4, starting at 0.
            case 177:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            // The collection at 1 leaves 0 unset. Numbers 2 to 11 all start at 0.
            case 180:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                break;
            // Four numbers, 0 to 3, starting at 0.
            case 181:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                break;
            // The only numbers other than 0 are 414720 at 6 and 241920 at 7. Collections sit at 1,
            // 3, 11, 13, 19, 22, 27, 30, 32 and 34, and the index before each is left unset.
            case 182:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 414720);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 241920);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 11), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 13), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 15), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 17), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 19), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 22), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 27), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 30), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 32), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 34), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 35), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 36), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 37), 0);
                break;
            // Fifteen numbers, 0 to 14, all starting at 0, with no collection.
            case 184:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                break;
            // Index 8 starts at 14400, and every other number starts at 0. The collections at 6
            // and 11 leave 5 and 10 unset.
            case 194:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 14400);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 11), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Four numbers, 0 to 3, starting at 0.
            case 204:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                break;
            case 209:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 211:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Numbers 0 to 2 start at 0, and a collection sits at 4. Index 3 is left unset.
            case 216:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 4), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 218:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            case 222:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            case 229:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            // Starts at index 75 and writes nothing below it. Index 78 starts at 2880. The
            // collections at 80 and 87 leave 79 and 86 unset, and the case ends at 88.
            case 249:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 75), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 76), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 77), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 78), 2880);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 80), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 81), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 82), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 83), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 84), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 85), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 87), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 88), 0);
                break;
            // Covers indices 89 to 94 only. Index 92 starts at 2880. The collections at 91 and 94
            // leave 90 and 93 unset.
            case 250:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 89), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 91), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 92), 2880);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 94), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Covers indices 70 to 74 only. It begins with 2880 at 70, and the collection at 72
            // leaves 71 unset.
            case 251:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 70), 2880);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 72), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 73), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 74), 0);
                break;
            // Every number starts at 0. Collections sit at 5, 9, 11, 15, 17, 20 and 38, and the
            // index before each is left unset.
            case 252:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 5), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 9), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 11), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 15), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 17), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 18), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 20), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 21), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 22), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 23), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 24), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 26), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 27), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 31), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 32), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 33), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 34), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 35), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 36), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 38), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 305:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 308:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Three numbers, 0 to 2, starting at 0.
            case 309:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                break;
            case 330:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 359:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Eight numbers, 0 to 7, starting at 0. Tab 394 has the same body.
            case 388:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                break;
            // Collections sit at 1 and 5, which leaves 0 and 4 unset. The numbers at 2 and 3 start
            // at 0.
            case 389:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 5), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Index 7 starts at 2880, and the other numbers from 0 to 11 start at 0. The
            // collection at 13 leaves 12 unset.
            case 390:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 13), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Collections sit at the odd indices 1, 3, 5 and 7, so 0, 2, 4 and 6 are unset. The
            // numbers that are not 0 are 20160 at 8, 720000 at 13, 2880 at 26 and 11520 at 29.
            // Later collections sit at 16, 18, 22, 24 and 32.
            case 391:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 5), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 7), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 20160);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 11), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 12), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), 720000);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 16), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 18), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 20), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 22), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 24), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 25), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 26), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 27), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 28), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 29), 11520);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 30), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 32), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 394:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                break;
            case 399:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 400:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Index 7 starts at 2880 and index 9 at 14400. The collections at 2 and 6 leave 1 and
            // 5 unset.
            case 402:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 6), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 14400);
                break;
            case 403:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Index 2 starts at 2880, and indices 0 and 1 start at 0.
            case 405:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 2880);
                break;
            // Index 1 starts at 2880, and the rest of 0 to 4 start at 0.
            case 411:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            // The collection at 2 leaves 1 unset. The numbers at 0 and 3 to 7 start at 0.
            case 412:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
                break;
            case 419:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 422:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Five numbers, 0 to 4, starting at 0. Tab 177 has the same body.
            case 423:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                break;
            case 429:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 434:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 435:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Two collections, at 1 and 3, with 0 and 2 unset. Tab 122 has the same body.
            case 438:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 3), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            case 449:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            case 450:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            case 455:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Index 2 starts at -2880. Tabs 456 and 489 are the only types given a negative start
            // value.
            case 456:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), -2880);
                break;
            case 457:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Writes only index 9. Indices 0 to 8 are not written for this type.
            case 460:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                break;
            // Index 0 starts at 0, and indices 1 to 4 all start at 2880.
            case 461:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 2880);
                break;
            case 463:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            // Index 1 starts at 2880. The collections at 5 and 7 leave 4 and 6 unset.
            case 464:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 5), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 7), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), 0);
                break;
            // The collection at 1 leaves 0 unset, and the number at 2 starts at 0.
            case 465:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                break;
            case 472:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
            // Six numbers, 0 to 5, starting at 0.
            case 476:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 3), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 4), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                break;
            case 479:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Index 5 starts at 1354. The collections at 2 and 4 leave 1 and 3 unset.
            case 480:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 2), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 4), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 1354);
                break;
            case 485:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                break;
            // Writes only index 14. Indices 0 to 13 are not written for this type.
            case 488:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), 0);
                break;
            // Indices 0, 2, 6 and 13 start at -2880, and index 1 starts at 2880. The collections
            // at 4, 8 and 12 leave 3, 7 and 11 unset.
            case 489:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), -2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), -2880);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 4), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 5), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), -2880);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 8), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 9), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 10), 0);
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 12), new SpriteCollection(BasicCanvas.Canvas.Manager));
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 13), -2880);
                break;
            case 492:
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), 0);
                Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
                break;
            case 493:
                Variables.instProperty.put(Variables.propertyKey(Variables.firstSprite, 1), new SpriteCollection(BasicCanvas.Canvas.Manager));
                break;
        }
        // This restore must stay after the switch so that every key above is built from
        // nextSprite. It runs only when the switch finishes without throwing.
        Variables.firstSprite = tempSprite;
    }
}
