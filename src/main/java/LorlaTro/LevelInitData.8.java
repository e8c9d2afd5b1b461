package LorlaTro;

import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;

/**
 * Level setup for levels 4 to 9 and 30 to 34. Each method builds one level's sprites and gives
 * them their starting parameters and new-sprite handling. Only the listed indices get parameters
 * or handling; other sprites are created but left as created.
 */
public final class LevelInitData {

    /**
     * Every level method follows the same order: world settings, object creation, parameter pass,
     * new-sprite pass, array release, resume. The parameter pass runs to completion before any
     * onNewSprite call. So a new-sprite handler that reads another sprite's parameters finds them
     * already set, whatever its index.
     */
    public static final void levelChangedTo30() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        // Room size and world position are set before the objects exist. Sprites are then created
        // against the 1000x600 room with the view at the origin.
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        // The row of __arraylevelsShort matches the level number, so 30 here and 31 in
        // levelChangedTo31.
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[30]);

        // i is shared by both loops. Each loop resets it to 0.
        int i;
        for (i = 0; i < sprites.length; ++i) {
            // groupElementIndex and firstSprite are globals. Both must name the current sprite
            // before initParams, onNewSprite or destroySpriteDrawing runs, because those calls act
            // on the global rather than on sprites[i].
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // The range 57..85 and the switch cases 2, 10, 11 and 93 do not overlap. Each sprite
            // gets initParams at most once, and indices outside both get none.
            if (i >= 57 && i <= 85) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 10:
                case 11:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 93:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        // The range 6..93 and the cases 0 to 5 do not overlap, so each sprite from 0 to 93 gets
        // exactly one onNewSprite. Sprites past 93, if any, get none. If the array is shorter, the
        // higher indices are never reached.
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 6 && i <= 93) {
                onNewSprite(Variables.groupElementIndex);
            }

            switch (i) {
                case 0:
                case 2:
                case 3:
                case 4:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 5:
                    onNewSprite(Variables.groupElementIndex);
                    // The drawing is dropped only after onNewSprite has run, so sprites 1 and 5
                    // still get their new-sprite handling. This passes firstSprite, not
                    // sprites[i]. It relies on onNewSprite leaving that global on the current
                    // sprite.
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
            }
        }

        // The array is handed back once both passes are done. Nothing below reads sprites, and the
        // array must not be used after this call.
        MemorySupport.release(sprites);
        // Resuming is the last step, so play only continues once every sprite has been set up.
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo31() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[31]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // 50..68 and the cases 3, 6 to 9 and 75 to 79 do not overlap. Indices 0 to 2, 4, 5, 10
            // to 49 and 69 to 74 get no parameters.
            if (i >= 50 && i <= 68) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Together with cases 0 to 2, this gives every index from 0 to 79 exactly one
            // onNewSprite.
            if (i >= 3 && i <= 79) {
                onNewSprite(Variables.groupElementIndex);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    // Sprites 1 and 2 get their new-sprite handling first and then lose their
                    // drawing.
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo32() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[32]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Index 0 gets no parameters here but still gets onNewSprite in the second pass.
            switch (i) {
                case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 6:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only indices 0 to 6 are announced. Sprites with a higher index get no onNewSprite.
            if (i >= 0 && i <= 6) {
                onNewSprite(Variables.groupElementIndex);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo33() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[33]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only sprites 1 and 5 receive parameters. The other sprites keep whatever
            // createObjects gave them.
            switch (i) {
                case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 5:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 0 && i <= 6) {
                onNewSprite(Variables.groupElementIndex);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo34() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        // This is the only level here whose background colour is not -1.
        Actions.setBackgroundColor(-12829636);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[34]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 0:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[125]);
                    break;
                case 1:
                    // Sprite 1 takes row 24, unlike the 120 to 125 rows used for most single
                    // sprites in the other levels.
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                    break;
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only the first three sprites are announced. The empty default leaves the rest
            // untouched.
            switch (i) {
                case 0:
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                default:
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo4() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[4]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 2 to 24 share row 43 with cases 39 to 41. The cases do not overlap the
            // range, so no sprite is initialised twice. Indices 0 and 36 to 38 get no parameters.
            if (i >= 2 && i <= 24) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
            }

            switch (i) {
                case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 25:
                case 29:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
                    break;
                case 26:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
                    break;
                case 27:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
                    break;
                case 28:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
                    break;
                case 30:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
                    break;
                case 31:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
                    break;
                case 32:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
                    break;
                case 33:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
                    break;
                case 34:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
                    break;
                case 35:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
                    break;
                case 39:
                case 40:
                case 41:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
                    break;
                case 42:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 43:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // All indices 0 to 43 are announced, including 0 and 36 to 38, which received no
            // parameters.
            if (i >= 0 && i <= 43) {
                onNewSprite(Variables.groupElementIndex);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo5() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[5]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                default:
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo6() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[6]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // 2..45 and the cases 1, 46 and 47 are disjoint. Index 0 gets no parameters but is
            // still announced below.
            if (i >= 2 && i <= 45) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
            }

            switch (i) {
                case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 46:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 47:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 0 && i <= 47) {
                onNewSprite(Variables.groupElementIndex);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo7() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[7]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 1 && i <= 35) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            // Sprites 36 and 37 fall between the two ranges and receive no parameters. They are
            // the sprites whose drawing is destroyed below.
            if (i >= 38 && i <= 56) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 57:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 60:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 61:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // The two ranges skip 36 and 37, which the switch handles. Every index from 0 to 61 is
            // announced exactly once.
            if (i >= 0 && i <= 35) {
                onNewSprite(Variables.groupElementIndex);
            }

            if (i >= 38 && i <= 61) {
                onNewSprite(Variables.groupElementIndex);
            }

            switch (i) {
                case 36:
                case 37:
                    onNewSprite(Variables.groupElementIndex);
                    // Sprites 36 and 37 lose their drawing only after onNewSprite has run for
                    // them.
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo8() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[8]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // The two ranges skip index 28, and indices 0 to 2 are not covered. Those sprites get
            // no parameters.
            if (i >= 3 && i <= 27) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            if (i >= 29 && i <= 49) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 50:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                // Case 50 falls through into an empty default, so it ends the same as a break.
                default:
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Together with cases 0 to 2, this gives every index from 0 to 50 exactly one
            // onNewSprite.
            if (i >= 3 && i <= 50) {
                onNewSprite(Variables.groupElementIndex);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo9() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[9]);

        int i;
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 60 && i <= 79) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            // Indices 0 to 2, 5 to 59 and 82 to 84 get no parameters. Row 124 goes to 3, 4, 60 to
            // 79, 81 and 85 to 88, and row 121 goes to 80 alone.
            switch (i) {
                case 3:
                case 4:
                case 81:
                case 85:
                case 86:
                case 87:
                case 88:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 80:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Indices 3 to 88 are announced here, and 0 to 2 in the switch, so each index up to 88
            // gets exactly one onNewSprite.
            if (i >= 3 && i <= 88) {
                onNewSprite(Variables.groupElementIndex);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

}
