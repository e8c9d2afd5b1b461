package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.ConstantTiledBackground;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;

/**
 * Per-level setup routines. Each levelChangedToN builds the sprites listed for level N, applies
 * parameter rows in one pass and runs onNewSprite in a second. It then releases the array and
 * resumes the canvas.
 */
public final class LevelInitData
{
    public static final void levelChangedTo2()
    {
        // Levels 2 and 3 install a tiled background built from their own level number. The other
        // levels here leave the current background in place.
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        { vGameManager.setBackground(ConstantTiledBackground.CreateInstance(2)); }
        // Every level here uses a 1000 by 600 room. The world position is reset to 0,0 so the view
        // does not carry over the previous level's scroll.
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        // The level number indexes __arraylevelsShort, so level 2 reads entry 2.
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[2]);
        // The length is read once. Case labels above the array's last index simply never match, so
        // a shorter level array skips them rather than failing.
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            // groupElementIndex and firstSprite are globals. Both point at the current sprite for
            // this iteration and still point at the last sprite once the loop ends.
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            switch(vInt)
            {
                // Sprites 7, 8 and 12 each get their own row: 118, 119 and 120. All other sprites
                // get no initParams call.
                case 7:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[118]);
                    break;
                case 8:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[119]);
                    break;
                case 12:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                    break;

            }
        }


        // The second pass starts only after every sprite has had its initParams call, so no
        // onNewSprite runs while a sprite later in the array still lacks parameters. Merging the
        // two loops would change that order.
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only sprites 0 to 13 get a handler. Any later index is created, but onNewSprite is
            // never called on it.
            if (vInt >= 0 && vInt <= 13) onNewSprite(Variables.groupElementIndex);
        }
        // Both passes are done and the array is not touched after this point.
        MemorySupport.release(sprites);
        // Resuming is the last step, after every sprite exists, has its parameters and has run its
        // handler.
        BasicCanvas.Canvas.returnFromPause();
    }
    
    public static final void levelChangedTo20()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        // No background is set here, unlike levels 2 and 3, so the one already installed stays.
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[20]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 3 to 10, 14 to 21 and 24 to 31 share row 124. The gaps 11 to 13 and 22 to 23
            // get no parameters. Sprite 55 alone uses row 121.
            if (vInt >= 3 && vInt <= 10) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 14 && vInt <= 21) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 24 && vInt <= 31) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 55:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Each index from 0 to 55 gets exactly one onNewSprite: 3 to 55 from this range and 0
            // to 2 from the switch below. The two do not overlap, so no handler runs twice.
            if (vInt >= 3 && vInt <= 55) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                // Sprites 1 and 2 run their handler and then lose their drawing. Sprite 0 keeps
                // its drawing.
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    // onNewSprite runs first and only then is the drawing destroyed, so the
                    // handler still sees the sprite with its drawing. firstSprite equals
                    // sprites[vInt] at this point.
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo21()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[21]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 3 to 54 share row 124 and 55 to 63 get none. Sprite 64 uses row 121.
            if (vInt >= 3 && vInt <= 54) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 64:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Same split as level 20: 0 to 2 go through the switch and 3 to 64 through the range,
            // each once.
            if (vInt >= 3 && vInt <= 64) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo22()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[22]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 3 to 46 share row 124 and 47 to 62 get none. Sprite 63 uses row 121.
            if (vInt >= 3 && vInt <= 46) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 63:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            if (vInt >= 3 && vInt <= 63) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo23()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[23]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprite 3 and sprites 34 to 82 share row 124, which leaves 4 to 33 without
            // initParams. Sprite 83 uses row 121.
            if (vInt >= 34 && vInt <= 82) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 83:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            if (vInt >= 3 && vInt <= 83) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo24()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[24]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprite 53 is skipped between the two ranges that use row 124. Sprite 60 uses row
            // 121.
            if (vInt >= 3 && vInt <= 52) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 54 && vInt <= 59) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 60:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            if (vInt >= 3 && vInt <= 60) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo25()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[25]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Row 124 goes to 6 to 23, 53 to 57 and 60 to 81, and sprite 3 alone uses 121. Sprites
            // 4, 5, 24 to 52, 58 and 59 get no parameters.
            if (vInt >= 6 && vInt <= 23) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 60 && vInt <= 81) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            if (vInt >= 3 && vInt <= 81) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo26()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[26]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Row 121 goes to sprite 2 here, and only 57 to 79 share row 124.
            if (vInt >= 57 && vInt <= 79) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // The range starts at 6 because 0 to 5 are all handled in the switch below. Each of 0
            // to 80 gets one onNewSprite.
            if (vInt >= 6 && vInt <= 80) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                case 4:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                // In this level, sprites 1 and 5 lose their drawing after their handler. Sprites
                // 2, 3 and 4 keep it.
                case 1:
                case 5:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo27()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[27]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // With case 3 below, sprites 3 and 5 to 51 use row 124. Sprite 4, between them, uses
            // 121.
            if (vInt >= 5 && vInt <= 51) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 4:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Handlers reach sprites 3 to 65 only. Sprites 52 to 65 get a handler without
            // parameters, and any index past 65 gets neither.
            if (vInt >= 3 && vInt <= 65) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo28()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[28]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 48 to 76 share row 124, as do 8, 9, 89 and 90 below. Sprite 2 uses 121 and
            // sprite 83 uses 123.
            if (vInt >= 48 && vInt <= 76) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 8:
                case 9:
                case 89:
                case 90:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 83:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 0 to 4 are covered by the switch and 5 to 90 by the range, one handler each.
            // Sprites 1 and 4 then lose their drawing.
            if (vInt >= 5 && vInt <= 90) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 4:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo29()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[29]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Row 124 goes to 7, 8, 27 to 52 and 61 to 81. Sprite 60, just before the second
            // range, uses row 123 instead.
            if (vInt >= 27 && vInt <= 52) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 61 && vInt <= 81) {
                Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 7:
                case 8:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 60:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Same split as level 28: 0 to 4 go through the switch and 5 to 81 through the range.
            if (vInt >= 5 && vInt <= 81) onNewSprite(Variables.groupElementIndex);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElementIndex);
                    break;

                case 1:
                case 4:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.destroySpriteDrawing(vGameManager, Variables.firstSprite, true);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo3()
    {
        GameManager vGameManager = BasicCanvas.Canvas.Manager;
        { vGameManager.setBackground(ConstantTiledBackground.CreateInstance(3)); }
        Actions.setRoomSizeAction(1000, 600);
        { Actions.setBackgroundColor(-1); }
        { Actions.setWorldPositionX(vGameManager, 0); }
        { Actions.setWorldPositionY(vGameManager, 0); }
        
        
        BasicSprite[] sprites = createObjects(Variables.__arraylevelsShort[3]);
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Only sprite 2 gets parameters, using row 120, the same row level 2 gives its sprite
            // 12.
            switch(vInt)
            {
                case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElementIndex = sprites[vInt];
            Variables.firstSprite = Variables.groupElementIndex;
            // Sprites 0 to 2 each get a handler, and none of them loses its drawing.
            switch(vInt)
            {
                case 0:
                case 1:
                case 2:
                    onNewSprite(Variables.groupElementIndex);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

}
