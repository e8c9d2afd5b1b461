/*
 * Creation logic of each object type ("create event"), run right after a sprite is made.
 * Variables.firstSprite points at the new sprite on entry and again on return.
 */

    public static void onNewSprite(BasicSprite sprite) {
        Variables.firstSprite = sprite;
        if (sprite == null || sprite.myGroups == null || sprite.myGroups.length == 0) {
            return;
        }
        switch (sprite.myGroups[0]) {
            case 1:
                onNewLoadingController(sprite);
                break;
            case 8:
                // The bar is its own fill (pivot on its left edge): it starts empty and creeps
                // towards 80 % while the splash waits for the sync.
                Variables.instProperty.get(Variables.propertyKey(sprite, 3)).addSprite(sprite);
                Actions.setScale(sprite, 0, sprite.myPhysicalSprite.YScale);
                LorlaTro.events.CustomEventHandler._set_fill__8(sprite, 230400L);
                break;
            case 480:
                Variables.instProperty.get(Variables.propertyKey(sprite, 4)).addSprite(sprite);
                Actions.setScale(sprite, 0, sprite.myPhysicalSprite.YScale);
                break;
            case 17:
                onNewLogo(sprite);
                break;
            case 24:
                onNewLevelMap(sprite);
                break;
            case 25:
                // The level starts once every object of the room exists.
                Actions.addTimedTask(39, sprite, 100, false);
                break;
            case 229:
                // Takes the next back-button turn.
                Variables.global_intVolatile[62] += 2880;
                Variables.numProperty.put(Variables.propertyKey(sprite, 0), Variables.global_intVolatile[62]);
                break;
            case 352:
                LorlaTro.events.CustomEventHandler._background_music__352(sprite);
                break;
            case 464:
                // Its touch area (type 465) points back at it (slot 1).
                Variables.instProperty.get(Variables.propertyKey(newChildSprite(sprite, 465, false), 1)).addSprite(sprite);
                break;
            default:
                break;
        }
        Variables.firstSprite = sprite;
    }

    /**
     * Makes a sprite of the given type on the father's spot, runs its creation with the father as
     * fatherSprite, and returns it. firstSprite and fatherSprite are restored.
     */
    private static BasicSprite newChildSprite(BasicSprite father, int type, boolean animatable) {
        final int x = LorlaTro.tools.Indicators.getSpritePositionX(father);
        final int y = LorlaTro.tools.Indicators.getSpritePositionY(father);
        BasicSprite child = animatable
                ? createAnimatableSprite(type, x, y, Integer.MAX_VALUE, false, platforms.base.ResourceManager.mySpriteToDefaultAnimationMapping[type], true)
                : createCanvasOnlySprite(type, x, y, Integer.MAX_VALUE, false, true);
        final BasicSprite bkpFirst = Variables.firstSprite;
        final BasicSprite bkpFather = Variables.fatherSprite;
        Variables.fatherSprite = father;
        Variables.firstSprite = child;
        onNewSprite(child);
        Variables.firstSprite = bkpFirst;
        Variables.fatherSprite = bkpFather;
        return child;
    }

    /**
     * Loading room: a label (type 485) and a bar (type 480) in slot 3, low on the screen, and
     * timer 84 stepping global 101 to 288000, after which _progressUpdate__1 moves on.
     */
    private static void onNewLoadingController(BasicSprite sprite) {
        final int width = LorlaTro.tools.Indicators.getCanvasWidth(BasicCanvas.Canvas);
        final int height = LorlaTro.tools.Indicators.getCanvasHeight(BasicCanvas.Canvas);
        BasicSprite label = newChildSprite(sprite, 485, false);
        Actions.setPosition(label, width / 2 - 202 * 2880, height - 120 * 2880);
        BasicSprite bar = newChildSprite(sprite, 480, true);
        Actions.setPosition(bar, width / 2 - 202 * 2880, height - 80 * 2880);
        Variables.instProperty.get(Variables.propertyKey(sprite, 3)).addSprite(bar);
        Variables.global_intVolatile[101] = 0;
        Actions.addTimedTask(84, sprite, 70, false);
    }

    /**
     * Main menu reached from the splash, with the logo switched on (persistent 7): the logo
     * (type 452, slot 1) covers the menu and holds the back button until timer 47 ends it.
     */
    private static void onNewLogo(BasicSprite sprite) {
        if (BasicCanvas.Canvas.myLevelWeCameFrom != 1 || Variables.global_intPersistent[7] != 2880) {
            return;
        }
        BasicSprite logo = newChildSprite(sprite, 452, true);
        Actions.setPosition(logo, (LorlaTro.tools.Indicators.getCanvasWidth(BasicCanvas.Canvas) - 716 * 2880) / 2,
                (LorlaTro.tools.Indicators.getCanvasHeight(BasicCanvas.Canvas) - 151 * 2880) / 2);
        Variables.instProperty.get(Variables.propertyKey(sprite, 1)).addSprite(logo);
        Variables.global_intVolatile[62] += 576000;
        Variables.global_intVolatile[73] = 2880;
        Actions.addTimedTask(47, sprite, 2500, false);
    }

    /**
     * Level map: one page of ten level objects (type 464), two rows of slot 1 columns, slot 3
     * apart, numbered from 1 (slot 0) and kept in slot 13. The page shown (slot 7) goes from 1 to
     * the page of level 25 (slot 15); the position handler renumbers the objects as they wrap.
     */
    private static void onNewLevelMap(BasicSprite sprite) {
        final int step = Variables.numProperty.get(Variables.propertyKey(sprite, 3));
        final int columns = Math.max(1, LorlaTro.tools.Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(sprite, 1))));
        Variables.numProperty.put(Variables.propertyKey(sprite, 15), (25 + 10 - 1) / 10 * 2880);
        final int left = (LorlaTro.tools.Indicators.getCanvasWidth(BasicCanvas.Canvas) - (columns - 1) * step - 118 * 2880) / 2;
        final int top = LorlaTro.tools.Indicators.getCanvasHeight(BasicCanvas.Canvas) / 2 - 125 * 2880;
        for (int i = 0; i < 10; i++) {
            BasicSprite level = createAnimatableSprite(464, left + i % columns * step, top + i / columns * 130 * 2880, Integer.MAX_VALUE, false,
                    platforms.base.ResourceManager.mySpriteToDefaultAnimationMapping[464], true);
            final BasicSprite bkpFirst = Variables.firstSprite;
            final BasicSprite bkpFather = Variables.fatherSprite;
            Variables.fatherSprite = sprite;
            Variables.firstSprite = level;
            onNewSprite(level);
            Variables.numProperty.put(Variables.propertyKey(level, 0), (i + 1) * 2880);
            Variables.instProperty.get(Variables.propertyKey(sprite, 13)).addSprite(level);
            LorlaTro.events.CustomEventHandler._checkState__464(level);
            Variables.firstSprite = bkpFirst;
            Variables.fatherSprite = bkpFather;
        }
    }
