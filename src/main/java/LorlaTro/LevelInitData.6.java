package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;

/*
 * Level setup methods that set the room size, background and world position, apply per-sprite
 * parameters, and then run the sprite initialisation for each level.
 */
public final class LevelInitData {

    public static final void levelChangedTo0() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        // Room size, background and world position are all set before any sprite of the level is
        // created.
        Actions.setRoomSizeAction(800, 490);
        // -16777216 is 0xFF000000, opaque black as an ARGB int. Levels 10 to 19 use -1, which is
        // 0xFFFFFFFF, opaque white.
        Actions.setBackgroundColor(-16777216);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[0]);
        // The first pass only sets parameters and initialises nothing. A sprite not listed here
        // gets no row from this method.
        for (int i = 0; i < sprites.length; i++) {
            // groupElementIndex and firstSprite both point at the current sprite for the whole
            // step. The calls below that take Variables.firstSprite depend on it being set here.
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 2:
                    // In level 0 only sprite 2 gets a parameter row. Sprites 0 and 1 go straight
                    // to onNewSprite.
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[113]);
                    break;
                default:
                    break;
            }
        }
        // The second pass starts only after every sprite has its parameters. So when onNewSprite
        // runs on any sprite, all parameter rows of the level are already in place, including
        // those of sprites later in the array.
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 0:
                case 1:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    // Sprite 2 is hidden only after onNewSprite has run on it. Swapping these two
                    // lines would run initialisation on an already hidden sprite.
                    Actions.setVisibility(Variables.firstSprite, false);
                    break;
                default:
                    break;
            }
        }
        // The array is released only after both passes, since both index into it. Nothing in this
        // method touches it afterwards.
        MemorySupport.release(sprites);
        // This is called last, once every sprite of the level has been created and initialised.
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo1() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(802, 487);
        Actions.setBackgroundColor(-16777216);
        Actions.setWorldPositionX(manager, -2880);
        Actions.setWorldPositionY(manager, -14400);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[1]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
                case 1:
                    // Sprites 1, 2, 3 and 6 each get their own row (114 to 117). Sprites 0, 4 and
                    // 5 get none.
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[114]);
                    break;
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[115]);
                    break;
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[116]);
                    break;
                case 6:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[117]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only indices 0 to 6 get onNewSprite. Any further sprite in level 1's list would be
            // created but never initialised.
            if (i >= 0 && i <= 6) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo10() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[10]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // This range and the switch below cover disjoint indices (30-48 versus 6-8, 71-75, 78
            // and 79), so no sprite gets initParams twice. Row 124 is shared by many sprites in
            // levels 10 to 19, and row 121 by one sprite per level, so editing either row changes
            // all of those levels.
            if (i >= 30 && i <= 48) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 6:
                case 7:
                case 8:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 79:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 78:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Indices 3 to 79 are initialised here and 0 to 2 in the switch. The two never
            // overlap, so each covered sprite gets onNewSprite exactly once, and sprites past 79
            // stay uninitialised.
            if (i >= 3 && i <= 79) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    // Sprites 1 and 2 have their drawing destroyed only after onNewSprite has run
                    // on them.
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo11() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[11]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // This range is disjoint from cases 3, 4, 53 and 54, so each sprite gets at most one
            // parameter row.
            if (i >= 21 && i <= 50) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 3:
                case 4:
                case 54:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 53:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // The range 3 to 54 plus cases 0 to 2 cover every index from 0 to 54 once. Sprite 53
            // is initialised here with row 121.
            if (i >= 3 && i <= 54) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo12() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[12]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 3-64, and sprite 65 takes row 121. onNewSprite below covers 3 to 65, so
            // every initialised sprite from 3 up has a row.
            if (i >= 3 && i <= 64) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 65:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 65) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo13() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[13]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 3-60 and to 71 only. Sprites 61 to 70 still get onNewSprite below without
            // a row from this pass.
            if (i >= 3 && i <= 60) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 71:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 71) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo14() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[14]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 3-47 and to 58. Sprites 48 to 57 and 59 to 64 are initialised below
            // without a row from this pass.
            if (i >= 3 && i <= 47) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 58:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 64) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo15() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[15]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 3-59, and sprite 60 takes row 121. onNewSprite below stops at 60, so
            // every initialised sprite from 3 up has a row.
            if (i >= 3 && i <= 59) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 60:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 60) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo16() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[16]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 37-75 and 17-20, and sprite 76 takes row 121. Sprites 3-16, 21-36, 77 and
            // 78 are initialised below without a row.
            if (i >= 37 && i <= 75) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 17:
                case 18:
                case 19:
                case 20:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 76:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 78) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo17() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[17]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 28-50 and to 15 and 16, and sprite 52 takes row 121. Sprites 3-14, 17-27,
            // 51, 53, 54 and 55 are initialised below without a row.
            if (i >= 28 && i <= 50) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 15:
                case 16:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 52:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 55) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo18() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[18]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 39-73, 3-5 and 82-84, and sprite 81 takes row 121. Sprites 6-38 and 74-80
            // are initialised below without a row.
            if (i >= 39 && i <= 73) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 3:
                case 4:
                case 5:
                case 82:
                case 83:
                case 84:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 81:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 84) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo19() {
        GameManager manager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(manager, 0);
        Actions.setWorldPositionY(manager, 0);
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[19]);
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            // Rows go to 3-45, and sprite 46 takes row 121. Sprites 47 to 50 are initialised below
            // without a row.
            if (i >= 3 && i <= 45) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 46:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElementIndex = sprites[i];
            Variables.firstSprite = Variables.groupElementIndex;
            if (i >= 3 && i <= 50) {
                LevelInitData.onNewSprite(Variables.groupElementIndex);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }
}
