	// ------------------------------------------------------------------------------------------
	// Issue 8: dialogs, store (kiosk), coins, purchases and tutorials.
	// Types 65 wallet, 77 button, 164 pause button, 172 ball message, 173 ball counter, 181 level
	// layout, 182 dialog manager, 194 ball slot, 250 category button, 252 store, 308 purchase
	// listener, 388 coins transition, 411 coins purchase, 412 level 2/4 tutorial, 422 counter,
	// 423 rain counter, 427 aim hint.
	// Globals: volatile 13 selected ball type, 20 level, 22 store depth offset, 28 balls owned of
	// the selected type, 62 dialog layer, 71 level running, 73 dialog freeze, 74 store category,
	// 75/76/78 store analytics flags, 80 ball change open, 81 banner back after the store, 84 store
	// open, 85 purchase pending; cloud 1-4 owned balls, 5 bucks, 77 coins, 102-105 prices,
	// 103/104 tutorials done, 72 safeguard tutorial done; persistent 0 flame tutorial done.
	// ------------------------------------------------------------------------------------------

	/** The four coin packs of the store (type 405 slot 0 = 1000..1003 units): coins and store product. */
	private static final int[] PACK_COINS8 = { 1000, 5500, 11000, 22000 };
	private static final String[] PACK_PRODUCT8 = { "120coins", "250coins", "550coins", "1200coins" };

	/**
	 * Creates a sprite of the type, runs its create logic with father as fatherSprite, places it
	 * at (x, y) and puts it in the list slot of owner (-1 for none). firstSprite and fatherSprite
	 * are restored.
	 */
	private static BasicSprite spawn8(int type, boolean animatable, BasicSprite father, int x, int y, BasicSprite owner, int slot) {
		BasicSprite newSprite = animatable
				? LevelInitData.createAnimatableSprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true)
				: LevelInitData.createCanvasOnlySprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, true, true);
		final BasicSprite bkpFirst = Variables.firstSprite;
		final BasicSprite bkpFather = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		Actions.setPosition(newSprite, x, y);
		if (owner != null)
			Variables.instProperty.get(Variables.propertyKey(owner, slot)).addSprite(newSprite);
		Variables.firstSprite = bkpFirst;
		Variables.fatherSprite = bkpFather;
		return newSprite;
	}

	/** Destroys every live sprite of the list slot of owner. */
	private static void destroyList8(BasicSprite owner, int slot) {
		final BasicSprite bkp = Variables.groupElementIndex;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(owner, slot)).getSpriteIterator();
		while (iter.hasNext()) {
			Variables.groupElementIndex = iter.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, Variables.groupElementIndex, true);
		}
		Variables.groupElementIndex = bkp;
	}

	private static void text8(BasicSprite sprite, int shape, MutableString text) {
		sprite.myCanvasManager.setText(shape, text, false);
	}

	/**
	 * Opens a dialog panel (a type of group 76) for the dialog manager: it takes the next layer of
	 * global 62 (slot 51), so the back key reaches it first; flag goes to the given 76 slot (52 add
	 * balls, 53 change ball, 48 back-proof, -1 none). With freeze the game stops behind it (slot 54
	 * and global 73 undo that when it goes). The panel joins list 1 of the manager.
	 */
	private static BasicSprite openDialog8(BasicSprite manager, int type, boolean animatable, int x, int y, int flagSlot, boolean freeze) {
		BasicSprite dlg = spawn8(type, animatable, manager, x, y, manager, 1);
		Actions.setPositionZ(BasicCanvas.Canvas.Manager, dlg, Integer.MAX_VALUE - 2880, false);
		Variables.global_intVolatile[62] += 2880;
		Variables.numProperty.put(Variables.propertyKey(dlg, 51), Variables.global_intVolatile[62]);
		if (flagSlot >= 0)
			Variables.numProperty.put(Variables.propertyKey(dlg, flagSlot), 2880);
		if (freeze) {
			Variables.numProperty.put(Variables.propertyKey(dlg, 54), 2880);
			Variables.global_intVolatile[73] = 2880;
			BasicCanvas.Canvas.Manager.excludeFromFreeze(dlg);
			Actions.freezeAll(true);
		}
		return dlg;
	}

	/**
	 * Adds a button (type 222, a group 77 button) to a dialog at (dx, dy) from its corner; the
	 * button does action with argument arg (see _act__77) on the dialog.
	 */
	private static BasicSprite button8(BasicSprite dlg, int dx, int dy, int action, int arg) {
		BasicSprite btn = spawn8(222, true, dlg, Indicators.getSpritePositionX(dlg) + dx, Indicators.getSpritePositionY(dlg) + dy, dlg, 40);
		Variables.numProperty.put(Variables.propertyKey(btn, 61), action);
		Variables.numProperty.put(Variables.propertyKey(btn, 64), arg);
		Variables.instProperty.get(Variables.propertyKey(btn, 63)).addSprite(dlg);
		if (Variables.numProperty.get(Variables.propertyKey(dlg, 54)) == 2880)
			BasicCanvas.Canvas.Manager.excludeFromFreeze(btn);
		return btn;
	}

	/** Closes the dialogs of the manager whose flag slot is 2880 (all of them for -1). */
	private static void closeDialogs8(BasicSprite manager, int flagSlot) {
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(manager, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite dlg = iter.next();
			if (GameManager.isVisibleToLogic(dlg) && (flagSlot < 0 || Variables.numProperty.get(Variables.propertyKey(dlg, flagSlot)) == 2880)) {
				destroyList8(dlg, 40);
				_destroy_myself__76(dlg);
			}
		}
	}

	/** Cloud slot holding the player's balls of a ball type (1 flame, 2 shredder, 3 split, 4 extra, in units), or -1. */
	private static int ballCloud8(int ballType) {
		int t = Defines.unPrecise(ballType);
		return (t >= 1 && t <= 4) ? t : -1;
	}

	/** Stars stored for the current level of the current mode (global 31: 0 voyage, else sweep). */
	private static int levelStars8() {
		int lvl = Defines.unPrecise(Variables.global_intVolatile[20]);
		if (lvl < 1 || lvl > 25)
			return 0;
		if (Variables.global_intVolatile[31] == 0)
			return Variables.global_intCloud[9 + lvl];
		return Variables.global_intCloud[lvl <= 2 ? 34 + lvl : 35 + lvl];
	}

	private static MutableString storeReport8(String what, int src) {
		return MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(src).append(what)
				.append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]);
	}

	// ---- type 65: the wallet. Slot 0 at 2880 keeps the coins locally in cloud 77; otherwise the
	// account service's wallet is charged and credited as well.

	public static void _Charge__65(BasicSprite self, int amount) {
		if (amount > 0) {
			if (Variables.numProperty.get(Variables.propertyKey(self, 0)) != 2880)
				Actions.spendCoins(amount, "YOUR_CURRENCY_ID");
			Variables.global_intCloud[77] = Math.max(0, Variables.global_intCloud[77] - amount);
		}
	}

	public static void _Deposit__65(BasicSprite self, int amount) {
		if (amount > 0) {
			if (Variables.numProperty.get(Variables.propertyKey(self, 0)) != 2880)
				Actions.earnCoins(amount, "YOUR_CURRENCY_ID");
			// Capped below Integer.MAX_VALUE as the level total is.
			Variables.global_intCloud[77] = (int) Math.min(2145600000L, (long) Variables.global_intCloud[77] + amount);
		}
	}

	// ---- type 77: buttons. Slot 60 enables the press, slot 61 is the action, slot 64 its
	// argument, list 63 the sprites it acts on.

	/**
	 * Runs the button: 0 closes the dialogs (or the store) in list 63, 2880 restarts the room,
	 * 5760 goes to room slot 64 (in units), 8640 opens the store for item slot 64, 11520 goes to
	 * the next room.
	 */
	public static void _act__77(BasicSprite self) {
		GameManager manager = BasicCanvas.Canvas.Manager;
		Actions.setAnimationSequence(manager, self, ResourceManager.mySpriteToDefaultAnimationMapping[self.myGroups[0]]);
		int action = Variables.numProperty.get(Variables.propertyKey(self, 61));
		int arg = Variables.numProperty.get(Variables.propertyKey(self, 64));
		if (action == 0) {
			final BasicSprite bkp = Variables.groupElementIndex;
			BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 63)).getSpriteIterator();
			while (iter.hasNext()) {
				Variables.groupElementIndex = iter.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					if (Variables.groupElementIndex.isInGroup((short) 252)) {
						_close__252(Variables.groupElementIndex);
					} else {
						destroyList8(Variables.groupElementIndex, 40);
						_destroy_myself__76(Variables.groupElementIndex);
					}
				}
			}
			Variables.groupElementIndex = bkp;
		} else if (action == 2880) {
			BasicCanvas.Canvas.setNextLevel(BasicCanvas.Canvas.myCurrentLevel, false, true);
		} else if (action == 5760) {
			BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(arg), false, true);
		} else if (action == 8640) {
			BasicSpriteLinkIterator iter = GameManager.groupsArray[182].linkIterator();
			while (iter.hasNext()) {
				BasicSprite s = iter.next();
				if (GameManager.isVisibleToLogic(s))
					_create_kiosk__182(s, arg);
			}
		} else if (action == 11520) {
			BasicCanvas.Canvas.setNextLevel(BasicCanvas.Canvas.myCurrentLevel + 1, false, true);
		}
	}

	/**
	 * The ball-menu button (group 410) on the back key: an open ball menu (slot 64 at 2880, its
	 * sprites in list 63) is hidden and gives its layer back; a closed one acts as a plain button.
	 */
	public static void _act_ball_menu__77(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 64)) == 2880) {
			Variables.numProperty.put(Variables.propertyKey(self, 64), 0);
			Variables.global_intVolatile[62] -= 2880;
			BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 63)).getSpriteIterator();
			while (iter.hasNext()) {
				BasicSprite s = iter.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.setVisibility(s, false);
			}
			Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, 2);
		} else {
			_act__77(self);
		}
	}

	// ---- type 164: the pause button.

	private static void openIngameMenu8() {
		if (!BasicCanvas.Canvas.isIngameMenuVisible())
			BasicCanvas.Canvas.onEnterMenuEvent();
	}

	public static void _act__164(BasicSprite self) {
		openIngameMenu8();
	}

	// ---- type 172: names the selected ball type (global 13) and fades out.

	public static void _ball_type_message__172(BasicSprite self) {
		int type = Math.max(0, Math.min(4, Defines.unPrecise(Variables.global_intVolatile[13])));
		Variables.numProperty.put(Variables.propertyKey(self, 0), Variables.global_intVolatile[13]);
		text8(self, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[680 + type]));
		Actions.setVisibility(self, true);
		Actions.setTint(self, 734400, 734400, 734400, 734400, false, 0);
		Actions.setTint(self, 734400, 734400, 734400, 0, true, 2000);
	}

	// ---- type 173: shows the shots left (global 19).

	public static void _display_n_balls__173(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), Variables.global_intVolatile[19]);
		self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[19])), true);
		Actions.setVisibility(self, true);
	}

	// ---- type 181: the picture shown at the start of a level; slot 0 is the layout, it fades in
	// and timer 71 removes it.

	private static void layout8(BasicSprite self, int layout, int animation) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), layout);
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, animation);
		Actions.setTint(self, 734400, 734400, 734400, 0, false, 0);
		Actions.setTint(self, 734400, 734400, 734400, 734400, true, 400);
		Actions.addTimedTask(71, self, 3000, false);
	}

	public static void _touch_to_aim_tut_layout__181(BasicSprite self) {
		layout8(self, 2880, 2);
	}

	public static void _bonus_lvl_layout__181(BasicSprite self) {
		layout8(self, 5760, 4);
	}

	// ---- type 182: the dialog manager. List 1 holds its open dialogs, list 3 the ball buttons
	// of the change-ball dialog, list 32 the selected-ball icon that timers 20-22 slide in.
	// Slots 4 previous ball type, 5 chosen ball type, 6/7 dialog corner, 8 and 9 the type tapped
	// and its balls loaded when the change started, 14 coins earned in the level.

	/** Back key on the "get more balls" dialog: it closes and the balls loaded stay as they were. */
	public static void _cancel_add_balls__182(BasicSprite self) {
		closeDialogs8(self, 52);
	}

	/** Back key on the change-ball dialog: the tapped type gets its count back and the previous type is selected. */
	public static void _cancel_update_changed_ball__182(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 5), Variables.numProperty.get(Variables.propertyKey(self, 8)));
		_update_n_ball_texts__182(self, Variables.numProperty.get(Variables.propertyKey(self, 9)));
		_update_selected_ball_animation__182(self, Variables.numProperty.get(Variables.propertyKey(self, 4)));
		closeDialogs8(self, 53);
		Variables.global_intVolatile[80] = 0;
	}

	/**
	 * Opens the store over the current screen: store 252 with the coins purchase 411, the coin
	 * counter 399, the four coin packs 405 sliding in (timer 44 stops them), the offer wall pack
	 * for the offer segment (cloud 114 > 0) and a close button. item is what the player could not
	 * afford (0 when opened from a store button).
	 */
	public static void _create_kiosk__182(BasicSprite self, int item) {
		if (Variables.global_intVolatile[84] == 2880)
			return;
		Variables.global_intVolatile[84] = 2880;
		Variables.global_intVolatile[62] += 2880;
		Variables.global_intVolatile[22] += 288000000;
		Variables.global_intVolatile[75] = 0;
		Variables.global_intVolatile[76] = 0;
		Variables.global_intVolatile[78] = 2880;
		Variables.global_intVolatile[81] = Variables.global_intVolatile[71] == 2880 ? 0 : 2880;
		Platform.getFactory().getAds().hideBanner();
		int x = Indicators.getScreenPositionX(), y = Indicators.getScreenPositionY();
		BasicSprite store = spawn8(252, true, self, x, y, null, 0);
		Actions.setPositionZ(BasicCanvas.Canvas.Manager, store, Integer.MAX_VALUE - 2880, false);
		Variables.numProperty.put(Variables.propertyKey(store, 2), item);
		Variables.numProperty.put(Variables.propertyKey(store, 6), Variables.global_intVolatile[62]);
		text8(store, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[item == 0 ? 690 : 691]));
		BasicSprite purchase = spawn8(411, false, store, x, y, store, 5);
		Variables.numProperty.put(Variables.propertyKey(purchase, 2), item);
		Variables.numProperty.put(Variables.propertyKey(purchase, 1), 2880);
		_upd__399(spawn8(399, false, store, x + 247 * 2880, y + 20 * 2880, store, 5));
		int packs = Variables.global_intCloud[114] > 0 ? 5 : 4;
		for (int i = 0; i < packs; i++) {
			// Each pack starts one screen to the right and slides left for 500 ms.
			BasicSprite pack = spawn8(405, true, store, x + (i < 4 ? 10 + 197 * i : 305) * 2880 + 2304000, y + (i < 4 ? 150 : 290) * 2880, store, 5);
			Variables.instProperty.get(Variables.propertyKey(store, 9)).addSprite(pack);
			Variables.numProperty.put(Variables.propertyKey(pack, 0), (1000 + i) * 2880);
			BasicCanvas.Canvas.variableChangedEvent(9, pack);
			Actions.setVelocity(pack, -4608000, 0);
		}
		BasicSprite close = spawn8(222, true, store, x + 720 * 2880, y + 20 * 2880, store, 5);
		Variables.instProperty.get(Variables.propertyKey(close, 63)).addSprite(store);
		Variables.numProperty.put(Variables.propertyKey(store, 23), 2880);
		Actions.addTimedTask(44, store, 500, true);
		Actions.reportAnalyticsPageView(storeReport8("/Open", item));
	}

	/**
	 * A ball icon of the ball bar was tapped: the change-ball dialog (220) opens with the tapped
	 * type selected; n is how many balls of it are loaded now.
	 */
	public static void _dialog_change_ball__182(BasicSprite self, int type, int n) {
		Variables.global_intVolatile[80] = 2880;
		Variables.numProperty.put(Variables.propertyKey(self, 4), Variables.global_intVolatile[13]);
		Variables.numProperty.put(Variables.propertyKey(self, 8), type);
		Variables.numProperty.put(Variables.propertyKey(self, 9), n);
		BasicSprite dlg = openDialog8(self, 220, true, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), 53, false);
		// One button per ball type (211, slot 0 the type) and per count (218, slot 1 the count).
		for (int i = 1; i <= 4; i++) {
			BasicSprite b = spawn8(211, false, dlg, Indicators.getSpritePositionX(dlg) + (40 + 95 * (i - 1)) * 2880, Indicators.getSpritePositionY(dlg) + 60 * 2880, dlg, 40);
			Variables.numProperty.put(Variables.propertyKey(b, 0), i * 2880);
			Variables.instProperty.get(Variables.propertyKey(self, 3)).addSprite(b);
			BasicSprite c = spawn8(218, true, dlg, Indicators.getSpritePositionX(dlg) + (40 + 95 * (i - 1)) * 2880, Indicators.getSpritePositionY(dlg) + 160 * 2880, dlg, 40);
			Variables.numProperty.put(Variables.propertyKey(c, 1), i * 2880);
		}
		button8(dlg, 360 * 2880, 230 * 2880, 0, 0);
		_update_selected_ball_animation__182(self, type);
	}

	public static void _dialog_in_main_menu__182(BasicSprite self) {
		openIngameMenu8();
	}

	/** The level is lost: the failed dialog (335) with retry and main menu; the back key leaves it. */
	public static void _dialog_level_failed__182(BasicSprite self) {
		BasicSprite dlg = openDialog8(self, 335, true, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), 48, true);
		text8(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[686]));
		text8(dlg, 1, MemorySupport.Strings.get().appendPrecised(Variables.global_intVolatile[41]));
		button8(dlg, 80 * 2880, 250 * 2880, 2880, 0);
		button8(dlg, 350 * 2880, 250 * 2880, 5760, 5760);
	}

	/**
	 * The level is won: the level complete dialog (347) shows score and stars; the coins earned
	 * (100 a star, slot 14) go to the wallet and timer 35 counts them over in the dialog.
	 */
	public static void _dialog_stars__182(BasicSprite self) {
		int stars = Math.max(0, Math.min(3, Defines.unPrecise(levelStars8())));
		BasicSprite dlg = openDialog8(self, 347, true, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), 48, true);
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, dlg, stars == 0 ? 2 : 70 + stars);
		text8(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[692]));
		text8(dlg, 1, MemorySupport.Strings.get().appendPrecised(Variables.global_intVolatile[41]));
		Variables.numProperty.put(Variables.propertyKey(self, 14), stars * 288000);
		BasicSpriteLinkIterator iter = GameManager.groupsArray[65].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_Deposit__65(s, stars * 288000);
		}
		_upd_coins_counters_in_lvl_complete_dlg__182(self, stars * 288000, 0);
		Actions.addTimedTask(35, self, 500, false);
		button8(dlg, 60 * 2880, 290 * 2880, 2880, 0);
		button8(dlg, 230 * 2880, 290 * 2880, 5760, 5760);
		button8(dlg, 400 * 2880, 290 * 2880, 11520, 0);
	}

	public static void _dialog_sweep_unlocked_msg__182(BasicSprite self) {
		BasicSprite dlg = openDialog8(self, 336, false, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), -1, false);
		text8(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[687]));
		button8(dlg, 500 * 2880, 90 * 2880, 0, 0);
	}

	/** The player asked for more balls of the chosen type than owned: offer the store for them. */
	public static void _dialog_you_dont_have_this_ball_2__182(BasicSprite self) {
		int type = Variables.numProperty.get(Variables.propertyKey(self, 5));
		BasicSprite dlg = openDialog8(self, 369, false, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), 52, false);
		text8(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[693]));
		text8(dlg, 1, MemorySupport.Strings.get().append(ResourceManager.Strings[680 + Math.max(0, Math.min(4, Defines.unPrecise(type)))]));
		button8(dlg, 100 * 2880, 220 * 2880, 8640, type);
		button8(dlg, 380 * 2880, 220 * 2880, 0, 0);
	}

	/** Tutorial page (343) at (x, y), freezing the game until it is tapped away. */
	private static void tutorial8(BasicSprite self, int x, int y, int text) {
		BasicSprite dlg = openDialog8(self, 343, true, x, y, -1, true);
		text8(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[text]));
	}

	/** The first safeguard was hit: its tutorial points at it (x, y is its top centre), once. */
	public static void _tutorial_first_safeguard__182(BasicSprite self, int x, int y) {
		Variables.global_intCloud[72] = 2880;
		tutorial8(self, x - 185 * 2880, Math.max(Indicators.getScreenPositionY(), y - 224 * 2880), 689);
	}

	/** The flame ball was selected for the first time: its tutorial, once. */
	public static void _tutorial_flame_ball__182(BasicSprite self) {
		Variables.global_intPersistent[0] = 2880;
		tutorial8(self, Variables.numProperty.get(Variables.propertyKey(self, 6)), Variables.numProperty.get(Variables.propertyKey(self, 7)), 688);
	}

	/** Coins still to count over (remaining) and the wallet as it shows meanwhile. */
	public static void _upd_coins_counters_in_lvl_complete_dlg__182(BasicSprite self, int remaining, int transferred) {
		int left = Math.max(0, remaining);
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite dlg = iter.next();
			if (GameManager.isVisibleToLogic(dlg) && dlg.isInGroup((short) 347)) {
				dlg.myCanvasManager.setText(2, MemorySupport.Strings.get().append(Defines.unPrecise(left)), true);
				dlg.myCanvasManager.setText(3, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[77] - left)), true);
			}
		}
	}

	/**
	 * Loads n balls of the chosen type (slot 5) for this level: the ball slot 194 of that type
	 * holds them (slot 1) and the owned count (cloud 1-4, global 28) changes by the difference.
	 */
	public static void _update_n_ball_texts__182(BasicSprite self, int n) {
		int type = Variables.numProperty.get(Variables.propertyKey(self, 5));
		int cloud = ballCloud8(type);
		if (cloud < 0)
			return;
		BasicSpriteLinkIterator iter = GameManager.groupsArray[194].linkIterator();
		while (iter.hasNext()) {
			BasicSprite slot = iter.next();
			if (GameManager.isVisibleToLogic(slot, false) && Variables.numProperty.get(Variables.propertyKey(slot, 0)) == type) {
				int loaded = Variables.numProperty.get(Variables.propertyKey(slot, 1));
				int delta = Math.min(n - loaded, Variables.global_intCloud[cloud]);
				Variables.global_intCloud[cloud] -= delta;
				Variables.numProperty.put(Variables.propertyKey(slot, 1), loaded + delta);
				int before = Variables.numProperty.get(Variables.propertyKey(slot, 8));
				Variables.numProperty.put(Variables.propertyKey(slot, 8), loaded + delta > 0 ? 2880 : 0);
				if (before != Variables.numProperty.get(Variables.propertyKey(slot, 8)))
					BasicCanvas.Canvas.variableChangedEvent(25, slot);
			}
		}
		Variables.global_intVolatile[28] = Variables.global_intCloud[cloud];
		BasicSpriteLinkIterator counters = GameManager.groupsArray[173].linkIterator();
		while (counters.hasNext()) {
			BasicSprite s = counters.next();
			if (GameManager.isVisibleToLogic(s))
				_display_n_balls__173(s);
		}
	}

	/**
	 * Selects a ball type: global 13, the owned count (global 28), the highlighted type button
	 * (sequence 32, the others 2), and the selected-ball icon (list 32) that timer 20 slides in;
	 * timer 22 then names the type.
	 */
	public static void _update_selected_ball_animation__182(BasicSprite self, int type) {
		Variables.numProperty.put(Variables.propertyKey(self, 5), type);
		Variables.global_intVolatile[13] = type;
		int cloud = ballCloud8(type);
		Variables.global_intVolatile[28] = cloud < 0 ? 0 : Variables.global_intCloud[cloud];
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 3)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite b = iter.next();
			if (GameManager.isVisibleToLogic(b, false))
				Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, b, Variables.numProperty.get(Variables.propertyKey(b, 0)) == type ? 32 : 2);
		}
		// The icon (403, slot 0 its type) starts 60 units right of where timer 21 puts it.
		if (Variables.instProperty.get(Variables.propertyKey(self, 32)).retrieveFirstSprite() == null)
			spawn8(403, true, self, 1350720, 141120, self, 32);
		iter = Variables.instProperty.get(Variables.propertyKey(self, 32)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite icon = iter.next();
			if (GameManager.isVisibleToLogic(icon, false) && Variables.numProperty.get(Variables.propertyKey(icon, 0)) != type) {
				Variables.numProperty.put(Variables.propertyKey(icon, 0), type);
				BasicCanvas.Canvas.variableChangedEvent(10, icon);
			}
		}
		Actions.addTimedTask(20, self, 1, false);
	}

	// ---- type 194: a ball slot of the level: slot 0 ball type, slot 1 balls loaded from the
	// player's stock, slot 8 shown.

	/** End of level: the balls loaded and not shot go back to the stock (failed = 2880 on a lost level). */
	public static void _return_user_unused_balls__194(BasicSprite self, long failed) {
		int cloud = ballCloud8(Variables.numProperty.get(Variables.propertyKey(self, 0)));
		int unused = Variables.numProperty.get(Variables.propertyKey(self, 1));
		if (cloud >= 0 && unused > 0) {
			Variables.global_intCloud[cloud] += unused;
			Variables.numProperty.put(Variables.propertyKey(self, 1), 0);
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intVolatile[20])
					.append(failed != 0 ? "/Failed" : "/Completed").append("/ReturnedBalls").appendPrecised(cloud * 2880).append("/Count").appendPrecised(unused));
		}
	}

	// ---- type 250: category buttons; slot 89 the category, list 91 what the category shows.

	public static void _Act__250(BasicSprite self) {
		Variables.global_intVolatile[74] = Variables.numProperty.get(Variables.propertyKey(self, 89));
		BasicSpriteLinkIterator iter = GameManager.groupsArray[250].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_set_category_selected__250(s, Variables.global_intVolatile[74]);
		}
	}

	public static void _set_category_selected__250(BasicSprite self, int category) {
		boolean selected = Variables.numProperty.get(Variables.propertyKey(self, 89)) == category;
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, selected ? 32 : 2);
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 91)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s, false))
				Actions.setVisibility(s, selected);
		}
	}

	// ---- type 252: the store. Slot 2 the item that opened it, 6 its layer, 23 packs sliding;
	// list 5 its sprites, list 9 the sliding packs. Its destroy event gives back the layer and
	// sends the analytics below.

	public static void _cancel_bucks_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[75] = 0;
		Actions.reportAnalyticsPageView(storeReport8("/GetMoreBucks/Cancelled", 0));
	}

	public static void _cancel_coins_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[76] = 0;
		int item = Variables.numProperty.get(Variables.propertyKey(self, 2));
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(item).append("/NotEnoughCoins/Item").appendPrecised(item)
				.append("/GetMoreCoins/Cancelled/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));
	}

	/** Closes the store with its sprites; not while a purchase waits for the store's answer. */
	public static void _close__252(BasicSprite self) {
		if (Variables.global_intVolatile[85] == 2880)
			return;
		destroyList8(self, 5);
		Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
	}

	public static void _no_action_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[78] = 0;
		Actions.reportAnalyticsPageView(storeReport8("/NoAction", Variables.numProperty.get(Variables.propertyKey(self, 2))));
	}

	/** The packs stop in their places: a row of four, the fifth centred below. */
	public static void _stop_items_transition__252(BasicSprite self) {
		int i = 0;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 9)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite pack = iter.next();
			if (GameManager.isVisibleToLogic(pack, false)) {
				Actions.setVelocity(pack, 0, 0);
				Actions.setPositionX(pack, Indicators.getSpritePositionX(self) + (i < 4 ? 10 + 197 * i : 305) * 2880);
			}
			i++;
		}
	}

	// ---- type 308: waits for the store's answer to a purchase; list 1 holds the requester (a
	// 411), whose slot 3 gets the outcome for timer 65: 2880 success (the coins are deposited
	// there, and only there), 5760 failed, 8640 cancelled (both shown to the player, nothing is
	// granted).

	private static void purchaseDone8(BasicSprite self, int outcome) {
		boolean notified = false;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite requester = iter.next();
			if (GameManager.isVisibleToLogic(requester, false)) {
				Variables.numProperty.put(Variables.propertyKey(requester, 3), outcome);
				Variables.numProperty.put(Variables.propertyKey(requester, 1), 2880);
				Actions.addTimedTask(65, requester, 1, false);
				notified = true;
			}
		}
		if (!notified) {
			// Nobody is waiting any more: the store lets the player go and the listener goes.
			Variables.global_intVolatile[85] = 0;
			Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
		}
	}

	/** A consumable already owned is not delivered again: no coins, the player is told it failed. */
	public static void _already_purchased__308(BasicSprite self) {
		_failed__308(self);
	}

	public static void _cancelled__308(BasicSprite self) {
		purchaseDone8(self, 8640);
	}

	public static void _failed__308(BasicSprite self) {
		purchaseDone8(self, 5760);
	}

	public static void _success__308(BasicSprite self) {
		Variables.global_intVolatile[75] = 0;
		Variables.global_intVolatile[76] = 0;
		purchaseDone8(self, 2880);
	}

	// ---- type 388: counts coins over. Slot 0 coins left, 1 counted, 2 mode (2880 level complete
	// dialog, 5760 tutorial gift deposited at the end), 3 tick, 6 coins a tick, 7 deposit.

	private static void countCoins8(BasicSprite self, int amount, long duration, long tick, int mode) {
		long step = duration <= 0 ? amount : (long) amount * tick / duration / 2880L * 2880L;
		Variables.numProperty.put(Variables.propertyKey(self, 0), amount);
		Variables.numProperty.put(Variables.propertyKey(self, 1), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 2), mode);
		Variables.numProperty.put(Variables.propertyKey(self, 3), (int) tick);
		Variables.numProperty.put(Variables.propertyKey(self, 6), (int) Math.max(2880L, step));
		Variables.numProperty.put(Variables.propertyKey(self, 7), amount);
		Actions.addTimedTask(57, self, Defines.unPrecise(tick), false);
	}

	public static void _init_in_get_ready_tutorial_lvl2__388(BasicSprite self, int amount, long duration, long tick) {
		countCoins8(self, amount, duration, tick, 5760);
	}

	public static void _init_in_lvl_complete_dlg__388(BasicSprite self, int amount, long duration, long tick) {
		countCoins8(self, amount, duration, tick, 2880);
	}

	// ---- type 411: buys a coin pack. Slot 0 the pack, 1 ready (2880) or waiting, 2 the item
	// that opened the store, 3 the outcome (timer 65), 4 the coins of the pack.

	/** Starts the store purchase of the pack; the coins come only with the store's Success. */
	public static void _get_coins__411(BasicSprite self, int pack) {
		int i = Defines.unPrecise(pack) - 1000;
		if (i < 0 || i >= PACK_COINS8.length || Variables.numProperty.get(Variables.propertyKey(self, 1)) != 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 0), pack);
		Variables.numProperty.put(Variables.propertyKey(self, 1), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 4), PACK_COINS8[i] * 2880);
		Variables.global_intVolatile[85] = 2880;
		Variables.global_intVolatile[78] = 0;
		if (Variables.numProperty.get(Variables.propertyKey(self, 2)) != 0)
			Variables.global_intVolatile[76] = 2880;
		else
			Variables.global_intVolatile[75] = 2880;
		// Buttons wait until timer 65 has handled the answer.
		BasicSpriteLinkIterator iter = GameManager.groupsArray[410].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				Variables.numProperty.put(Variables.propertyKey(s, 60), 0);
		}
		iter = GameManager.groupsArray[405].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				Variables.numProperty.put(Variables.propertyKey(s, 2), 0);
		}
		BasicSprite listener = spawn8(308, false, self, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), null, 0);
		Variables.instProperty.get(Variables.propertyKey(listener, 1)).addSprite(self);
		Actions.purchase(PACK_PRODUCT8[i]);
	}

	// ---- type 412: the level 2 (add a ball) and level 4 (special ball) tutorials. Slot 3 stage,
	// 4 gift received, 5 hints shown, 6 balls added, 7 special balls set; list 2 its sprites.

	private static void startTutorial8(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 3), 2880);
		Actions.addTimedTask(67, self, 1, false);
	}

	public static void _close__412(BasicSprite self) {
		destroyList8(self, 2);
		Variables.numProperty.put(Variables.propertyKey(self, 5), 0);
		if (Variables.global_intVolatile[20] == 5760)
			Variables.global_intCloud[103] = 2880;
		if (Variables.global_intVolatile[20] == 11520)
			Variables.global_intCloud[104] = 2880;
		Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
	}

	public static void _delayed_start_tut_lvl_2__412(BasicSprite self) {
		if (Variables.global_intCloud[103] == 0)
			startTutorial8(self);
	}

	public static void _delayed_start_tut_lvl_4__412(BasicSprite self) {
		if (Variables.global_intCloud[104] == 0)
			startTutorial8(self);
	}

	/** A ball was added with the gift: the second hint follows the first, the tutorial ends after two. */
	public static void _on_add_ball_press__412(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) != 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 6), Variables.numProperty.get(Variables.propertyKey(self, 6)) + 2880);
		if (Variables.numProperty.get(Variables.propertyKey(self, 6)) < 5760)
			Actions.addTimedTask(69, self, 300, false);
		else
			_close__412(self);
	}

	/** The gift is in the wallet: level 2 points at the add-ball button, level 4 explains the special balls. */
	public static void _on_money_transition_end__412(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 4), 2880);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 5760);
		Actions.addTimedTask(Variables.global_intVolatile[20] == 11520 ? 70 : 69, self, 1, false);
	}

	public static void _on_set_special_ball__412(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) != 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 7), Variables.numProperty.get(Variables.propertyKey(self, 7)) + 2880);
		_close__412(self);
	}

	// ---- type 422: a counter shown on screen (slot 0).

	public static void _inc_displayed_value__422(BasicSprite self, long amount) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), (int) (Variables.numProperty.get(Variables.propertyKey(self, 0)) + amount));
		self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(self, 0)))), true);
	}

	// ---- type 423: counts down the rain (slot 3) every slot 1 (ms, in units; 1000 if unset);
	// slot 4 arms the failure at 0 (BasicCanvas' rain_cnt handler).

	public static void _on_timer__423(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 3)) > 0) {
			Variables.numProperty.put(Variables.propertyKey(self, 4), 2880);
			Variables.numProperty.put(Variables.propertyKey(self, 3), Variables.numProperty.get(Variables.propertyKey(self, 3)) - 2880);
			BasicCanvas.Canvas.variableChangedEvent(7, self);
			int period = Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(self, 1)));
			if (Variables.numProperty.get(Variables.propertyKey(self, 3)) > 0)
				Actions.addTimedTask(72, self, period > 0 ? period : 1000, false);
		}
	}

	// ---- type 427: the aim hint, shrunk away on the shot (its conditions destroy it small).

	public static void _close__427(BasicSprite self) {
		Actions.setScaleSpeed(self, -576000, -576000);
	}
