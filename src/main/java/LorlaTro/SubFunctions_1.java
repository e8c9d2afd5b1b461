/*
 * Touch handlers and helpers for menu, store and level-select sprites: buying items, choosing
 * packs, dragging volume sliders, pressing buttons and scroll arrows, swiping between pages,
 * selecting levels and opening promotion links. There is also a lookup that reads or writes one of
 * 25 cloud entries, in one of two tables, chosen by a sprite's slot 0. Each handler with the five
 * event arguments does its work only when eventType is 0x0B40, but the group-walking handlers
 * reassign firstSprite on any event type. Some handlers depend on an earlier one on the same
 * sprite: pressPack before choosePack, pressButton before releaseButton, recordSwipeStart before
 * detectSwipe, and pressLevel before moveToLevel or deselectLevels. The builder methods create
 * child sprites by swapping firstSprite and fatherSprite around each creation and restoring them
 * afterwards. setSlots31And32 turns positions and source slots into signed pairs stored on the
 * sprites of a linked list.
 */
package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Handlers that act on the sprite in Variables.firstSprite and read or write its numbered slots
 * through Variables.numProperty and Variables.instProperty, keyed by Variables.propertyKey(sprite,
 * index). All state lives in shared statics, so each method expects firstSprite to be set before
 * it is called. The group loops overwrite Variables.groupElement as they go. Most values
 * compared here are multiples of 0x00000B40 (2880): 0x00001680 is 5760 = 2 × 2880, 0x000021C0 is
 * 8640 = 3 × 2880, and so on.
 */
public class SubFunctions_1 {
	/**
	 * Fills slot 8 of firstSprite from a cloud value picked by slot 0. Slot 0 is compared with 1 ×
	 * to 25 × 0x0B40 in turn. The first equal value picks the cloud index, and the else chain
	 * skips the rest. Any other slot 0 value leaves slot 8 as it was, including zero, a negative
	 * value, or a number between two steps such as 0x0B41.
	 */
	public final static void copyCloudSlotToSlot8() {
		// volatile[0x1F] chooses the table. 0 uses cloud 0x0A to 0x22 in order; any nonzero value
		// uses the second table below. copyCloudSlotToSlot1 reads through the same mapping into slot
		// 1, and writeCloudSlot writes back through it. If one of the three is changed without
		// the others, reads and writes land in different cloud slots.
		if (Variables.global_intVolatile[ 0x0000001F] == 0) {
			// In the first table the cloud index is 0x09 plus the step count. Slot 0 = 0x0B40 is
			// step 1 and gives 0x0A, 0x1680 is step 2 and gives 0x0B, and so on up to 0x11940 =
			// 72000 = 25 × 2880, which gives 0x22.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				// The cloud value is copied as it is, with no scaling. writeCloudSlot with the
				// same slot 0 and table followed by this method therefore returns the low 32 bits
				// that were written.
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000A]);
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000B]);
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000C]);
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000D]);
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								// Example: slot 0 = 0x3840 = 14400 = 5 × 2880 is step 5, so cloud
								// 0x09 + 5 = 0x0E goes into slot 8.
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000E]);
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000000F]);
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000010]);
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000011]);
										} else {
											// Step 9 (0x6540 = 25920 = 9 × 2880) reads cloud 0x12.
											// The rule index = 0x09 + slot 0 / 0x0B40 holds for
											// every branch of this first table.
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000012]);
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000013]);
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000014]);
													} else {
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000015]);
														} else {
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000016]);
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000017]);
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000018]);
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			// Step 16 (0xB400 = 46080 = 16 × 2880) reads cloud
																			// 0x19, which is 0x09 + 16.
																			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000019]);
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001A]);
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001B]);
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001C]);
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001D]);
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001E]);
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000001F]);
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000020]);
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000021]);
																										} else {
																											// The last step, 0x11940, is a bare if with no else.
																											// A slot 0 beyond 25 steps therefore falls through,
																											// and nothing is written.
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.numProperty
																											.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000022]);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// The second table is listed branch by branch and matches writeCloudSlot slot for
			// slot. Copy it from there instead of assuming the indices run consecutively.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				// In the second table, step 1 (0x0B40) reads cloud 0x23 and step 2 (0x1680) reads
				// 0x24.
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000023]);
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000024]);
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						// Step 3 (0x21C0 = 8640) reads cloud 0x26, not 0x25. From here on the
						// index is 0x23 plus the step count, so step 25 reads 0x3C. Neither table
						// in this class reads or writes 0x25.
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000026]);
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000027]);
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000028]);
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000029]);
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002A]);
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002B]);
										} else {
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002C]);
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002D]);
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002E]);
													} else {
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000002F]);
														} else {
															// Example: slot 0 = 0x9240 = 37440 = 13 × 2880 reads
															// cloud 0x23 + 13 = 0x30.
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000030]);
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000031]);
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000032]);
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000033]);
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000034]);
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000035]);
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000036]);
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000037]);
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000038]);
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x00000039]);
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000003A]);
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000003B]);
																										} else {
																											// As in the first table, a slot 0 past 0x11940 or
																											// off the steps leaves slot 8 unchanged.
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.numProperty
																											.put(Variables.propertyKey(Variables.firstSprite, 8), Variables.global_intCloud[ 0x0000003C]);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On a press, tries to buy the item shown by firstSprite. The gate needs four things: slot 7
	 * equal to 0x0B40, an XScale above 0x23280 (144000 = 50 × 2880), zero X velocity on the first
	 * sprite of the list in slot 6, and animation id 4. A purchase goes through when the price in
	 * slot 3 is at most cloud 0x4D, the value reported below as Coins. Otherwise group 0xB6 gets
	 * _create_kiosk__182 with the item number from slot 9.
	 */
	public final static void buyOnPress(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		// Nothing in this method runs for any other event type, not even the reads of slot 7 or
		// XScale.
		if (eventType == 0x00000B40) {
			// If the list in slot 6 has no first sprite, the velocity term is taken as 0, so an
			// empty list passes that part of the gate. The terms are joined with &&, so later ones
			// are evaluated only when the earlier ones hold.
			if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 0x00000B40) && (Variables.firstSprite.myPhysicalSprite.XScale > 0x00023280)
			&& ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 6)).retrieveFirstSprite() == null ? 0 : Indicators.getSpriteVelocityX(Variables.instProperty.get(
			Variables.propertyKey(Variables.firstSprite, 6)).retrieveFirstSprite())) == 0) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 0x00000004)) {
				// The price is widened to long before the comparison, and equality counts as
				// affordable. A price of 0x7080 with exactly 0x7080 in cloud 0x4D buys the item.
				if ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) <= Variables.global_intCloud[ 0x0000004D]) {
					// Order matters: the charge runs first, then the refresh handlers, then the
					// upgrade. None of these loops restore groupElement, so afterwards it
					// points at the last visible sprite of the last group walked.
					BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000041].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						// The one-argument isVisibleToLogic filters each member. A rejected member
						// is skipped without being stored in groupElement.
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							// Slot 3 is read again for each member rather than once before the
							// loop. A handler that changes firstSprite's slot 3 therefore changes
							// what later members receive.
							CustomEventHandler._Charge__65(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)));
						}
					}
					// The three walks over groups 0x18F, 0x187 and 0x19C reuse spriteLinkIterator
					// and run one after another. Each handler gets only the group member, and each
					// walk ends before the next group starts.
					spriteLinkIterator = GameManager.groupsArray[ 0x0000018F].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							CustomEventHandler._upd__399(Variables.groupElement);
						}
					}
					// Group 0x187 gets the hide handler here, before the upgrade walks over the
					// same group further down.
					spriteLinkIterator = GameManager.groupsArray[ 0x00000187].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							CustomEventHandler._hide_selection_boxes_if_tail_is_upgraded__391(Variables.groupElement);
						}
					}
					spriteLinkIterator = GameManager.groupsArray[ 0x0000019C].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							CustomEventHandler._on_set_special_ball__412(Variables.groupElement);
						}
					}
					// The report is sent after the charge and refresh walks but before the
					// upgrade. It carries slot 9 as the item and the current values of cloud 0x4D
					// and cloud 5 under Coins and Bucks.
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().
					append("/custom/").append("Price1/Store/Src0/Item").
					appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9))).
					append("/UnlockSuccessful/Coins").
					appendPrecised(Variables.global_intCloud[ 0x0000004D]).
					append("/Bucks").
					appendPrecised(Variables.global_intCloud[ 0x00000005]));
					// Slot 4 decides the upgrade value. Zero means a random value. Any nonzero
					// slot 4 is passed to _upgrade_central_ball__391 unchanged. Both branches walk
					// group 0x187.
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 0) {
						spriteLinkIterator = GameManager.groupsArray[ 0x00000187].linkIterator();
						while (spriteLinkIterator.hasNext()) {
							BasicSprite spriteItem = spriteLinkIterator.next();
							if (GameManager.isVisibleToLogic(spriteItem)) {
								Variables.groupElement = spriteItem;
								// The random value is genRandomPrecision(0, 0x0B40, 0x21C0) plus
								// getRandomSlotRounded(0), summed in long and cast to int. It is
								// computed inside the loop, so each visible member of group 0x187
								// can receive a different draw.
								CustomEventHandler._upgrade_central_ball__391(Variables.groupElement, (int) ((long) Indicators.genRandomPrecision(0x00000000,
								0x00000B40L, 0x000021C0L) + Indicators.getRandomSlotRounded(0x00000000)));
							}
						}
					} else {
						spriteLinkIterator = GameManager.groupsArray[ 0x00000187].linkIterator();
						while (spriteLinkIterator.hasNext()) {
							BasicSprite spriteItem = spriteLinkIterator.next();
							if (GameManager.isVisibleToLogic(spriteItem)) {
								Variables.groupElement = spriteItem;
								CustomEventHandler._upgrade_central_ball__391(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite,
								4)));
							}
						}
					}
					// Timed task 0x3F with 1 is queued on firstSprite before slot 7 is cleared in
					// group 0x192. Task 0x40 with 0x2BC (700) is queued after that walk. Both pass
					// false as the last argument.
					Actions.addTimedTask( 0x0000003F, Variables.firstSprite, 0x00000001, false);
					// Each visible member of group 0x192 gets slot 7 = 0. If firstSprite belongs
					// to that group, its own gate at slot 7 now fails, so a second press buys
					// nothing until slot 7 is set to 0x0B40 again.
					spriteLinkIterator = GameManager.groupsArray[ 0x00000192].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 7), 0);
						}
					}
					Actions.addTimedTask( 0x00000040, Variables.firstSprite, 0x000002BC, false);
				} else {
					// Not enough in cloud 0x4D: only the kiosk is created, for the item in slot 9.
					// Nothing is charged, reported or queued on this path. openStore reaches the
					// same handler with item 0.
					BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x000000B6].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							CustomEventHandler._create_kiosk__182(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 9)));
						}
					}
				}
			}
		}
	}

	/**
	 * Runs on a press when slots 1 and 2 of firstSprite both equal 0x0B40. Slot 1 is set by
	 * pressPack, so a pressPack on the same sprite must come first. Neither slot is cleared here,
	 * so later events on this sprite pass the gate again.
	 */
	public final static void choosePack(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0x00000B40)) {
				// Slot 0 selects the action. 0x2C2A40 (2894400 = 1005 × 2880) opens the more-games
				// page. 0x2C1F00 (2891520 = 1004 × 2880) reports and opens the offer wall. Every
				// other value, 0 included, goes to _get_coins__411 as the pack.
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x002C2A40) {
					Actions.openMoreGames();
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x002C1F00) {
						// The report is built before the offer wall opens. Cloud 0x72 is reported
						// as the segment, the button field always carries 0x0B40, and Coins and
						// Bucks come from cloud 0x4D and cloud 5.
						Actions.reportAnalyticsPageView(MemorySupport.Strings.get().
						append("/custom/").append("TapjoyUsed/TapjoySegment").
						appendPrecised(Variables.global_intCloud[ 0x00000072]).
						append("/TapJoyButton").appendPrecised( 0x00000B40).
						append("/Coins").
						appendPrecised(Variables.global_intCloud[ 0x0000004D]).
						append("/Bucks").
						appendPrecised(Variables.global_intCloud[ 0x00000005]));
						Actions.openOfferWall("OFFER_WALL_APP_ID");
					} else {
						// Each visible member of group 0x19B receives slot 0 of firstSprite as
						// read at that moment.
						BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x0000019B].linkIterator();
						while (spriteLinkIterator.hasNext()) {
							BasicSprite spriteItem = spriteLinkIterator.next();
							if (GameManager.isVisibleToLogic(spriteItem)) {
								Variables.groupElement = spriteItem;
								CustomEventHandler._get_coins__411(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only arms slot 1. It neither checks nor sets slot 2, which choosePack also needs to be
	 * 0x0B40.
	 */
	public final static void pressPack(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0x00000B40);
		}
	}

	/**
	 * Moves the knob so that its centre follows eventX, keeps the centre between the bounds in
	 * slots 0 and 1, then turns the centre into a volume. (0x0B40 × width) / 0x1680 is width / 2,
	 * computed in long. For a width of 200 the sprite's X becomes eventX − 100.
	 */
	public final static void dragVolumeSlider(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			Actions.setPositionX(Variables.firstSprite, (int) (eventX - (0x00000B40L * Indicators.getSpriteWidth(Variables.firstSprite)) / 0x00001680L));
			// The lower clamp recomputes the centre from the position just set. If the centre is
			// below slot 0, the sprite is placed so that its centre is exactly slot 0. The lower
			// check runs before the upper one, so if slot 0 were above slot 1, the upper bound
			// would win.
			if ((Indicators.getSpritePositionX(Variables.firstSprite) + (0x00000B40L * Indicators.getSpriteWidth(Variables.firstSprite)) / 0x00001680L) < Variables.numProperty.get(
			Variables.propertyKey(Variables.firstSprite, 0))) Actions.setPositionX(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) - (0x00000B40L * Indicators
			.getSpriteWidth(Variables.firstSprite)) / 0x00001680L));
			// The upper clamp uses the same centre formula against slot 1. After both clamps the
			// centre lies in [slot 0, slot 1], give or take the rounding of width / 2.
			if ((Indicators.getSpritePositionX(Variables.firstSprite) + (0x00000B40L * Indicators.getSpriteWidth(Variables.firstSprite)) / 0x00001680L) > Variables.numProperty.get(
			Variables.propertyKey(Variables.firstSprite, 1))) Actions.setPositionX(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) - (0x00000B40L * Indicators
			.getSpriteWidth(Variables.firstSprite)) / 0x00001680L));
			// Slot 2 equal to 0x0B40 makes this the sounds slider, stored in persistent 5. Any
			// other value makes it the music slider, stored in persistent 4.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40) {
				// The stored value is 0x31704000 × (centre − slot 0) / (slot 1 − slot 0) / 0x0B40.
				// 0x31704000 = 829440000 = 288000 × 2880, so the result runs from 0 at the lower
				// bound to 288000 (100 × 2880) at the upper bound. Example: bounds 0 and 1000 with
				// centre 500 give 829440000 × 500 / 1000 = 414720000, then / 2880 = 144000. Slots
				// 0 and 1 must differ, since their difference is the divisor.
				Variables.global_intPersistent[ 0x00000005] = (int) ((0x31704000L * (Indicators.getSpritePositionX(Variables.firstSprite) + (0x00000B40L * Indicators.getSpriteWidth(Variables.firstSprite))
				/ 0x00001680L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)))) / ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) - Variables.numProperty.get(
				Variables.propertyKey(Variables.firstSprite, 0))) / 0x00000B40L);
				// Dividing by 0x0B40 gives the value handed to Configuration: 144000 / 2880 = 50,
				// on a range of 0 to 100. Integer division drops any fraction, so 143999 gives 49.
				Configuration.setSoundsVolume(Variables.global_intPersistent[ 0x00000005] / 0x00000B40);
			} else {
				// Same formula as the sounds branch, stored in persistent 4.
				Variables.global_intPersistent[ 0x00000004] = (int) ((0x31704000L * (Indicators.getSpritePositionX(Variables.firstSprite) + (0x00000B40L * Indicators.getSpriteWidth(Variables.firstSprite))
				/ 0x00001680L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)))) / ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) - Variables.numProperty.get(
				Variables.propertyKey(Variables.firstSprite, 0))) / 0x00000B40L);
				// Music uses the same conversion. 288000 in persistent 4 gives 100.
				Configuration.setMusicVolume(Variables.global_intPersistent[ 0x00000004] / 0x00000B40);
			}
			// Stored as the in-game menu stores its volumes, so the next start gives it to the players.
			try {
				// Storing runs on every drag event, after the volume has been applied. Any
				// exception is caught and ignored, and a failed store does not undo the volume
				// already set.
				Configuration.storeConfiguration();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Walks group 0x1CA and sets firstSprite to each member that passes isVisibleToLogic(…,
	 * false), whatever the event type. firstSprite therefore ends at the last such member even
	 * when nothing else changes. On eventType 0x0B40, only members still showing sequence 0x20 go
	 * back to sequence 2.
	 */
	public final static void resetButtons(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		// The manager is fetched once, before the loop, and reused for each setAnimationSequence
		// call.
		GameManager manager = BasicCanvas.Canvas.Manager;
		BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x000001CA].linkIterator();
		while (spriteLinkIterator.hasNext()) {
			BasicSprite spriteItem = spriteLinkIterator.next();
			if (GameManager.isVisibleToLogic(spriteItem, false)) {
				Variables.firstSprite = spriteItem;
				// The event type is tested per member inside the loop. This does not change the
				// result, but the reassignment of firstSprite above it always happens.
				if ((eventType == 0x00000B40) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 0x00000020)) {
					Actions.setAnimationSequence(manager, Variables.firstSprite, 0x00000002);
				}
			}
		}
	}

	/**
	 * Sets sequence 0x20 on touch. releaseButton runs the button logic only while that
	 * sequence is still showing, and resetButtons puts group 0x1CA back to sequence 2.
	 */
	public final static void pressButton(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		GameManager manager = BasicCanvas.Canvas.Manager;
		// No state is checked first. Pressing a button that already shows 0x20 just sets 0x20
		// again.
		if (eventType == 0x00000B40) {
			Actions.setAnimationSequence(manager, Variables.firstSprite, 0x00000020);
		}
	}

	/**
	 * Button logic runs only if the sprite still shows sequence 0x20, the one set in
	 * pressButton.
	 */
	public final static void releaseButton(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			// The sequence is left as it is. If resetButtons runs first for the same touch on a
			// member of group 0x1CA, that member shows sequence 2 here and its button logic is
			// skipped.
			if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 0x00000020) CustomEventHandler._execute_button_logic__458(Variables.firstSprite);
		}
	}

	/**
	 * Same gate as scrollByArrow and resetScrollArrows: either slots 1 and 2 both equal
	 * 0x0B40, or slot 4 equals 0x0B40 and slot 2 equals −0x0B40. The sign of slot 2 decides
	 * whether slot 1 or slot 4 has to be set.
	 */
	public final static void pressScrollArrow(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		GameManager manager = BasicCanvas.Canvas.Manager;
		if (eventType == 0x00000B40) {
			// A slot 2 of 0, or any value other than ±0x0B40, fails both alternatives, so the
			// arrow ignores the press. With slot 2 = 0x0B40 only slot 1 matters, and with slot 2 =
			// −0x0B40 only slot 4 does.
			if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40)) || 
			((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == -0x00000B40))) Actions.
			setAnimationSequence(manager, Variables.firstSprite, 0x00000020);
		}
	}

	/**
	 * On a release that passes the arrow gate, sets the direction in slot 6 of each visible member
	 * of group 0x18, starts their move, and hides group 0x1CD. Slot 3 = 0x0B40 writes −0x0B40, the
	 * value detectSwipe writes for a swipe that ends at a smaller X than it began. Any other slot
	 * 3 writes +0x0B40.
	 */
	public final static void scrollByArrow(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			// The gate is tested again on the release, and the sequence that pressScrollArrow set
			// is not looked at. What counts is whether slots 1, 2 and 4 still match.
			if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40)) || 
			((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == -0x00000B40))) {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 0x00000B40) {
					// Both branches walk the same group 0x18; only the sign written into slot 6
					// differs.
					BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000018].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 6), -0x00000B40);
						}
					}
				} else {
					BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000018].linkIterator();
					while (spriteLinkIterator.hasNext()) {
						BasicSprite spriteItem = spriteLinkIterator.next();
						if (GameManager.isVisibleToLogic(spriteItem)) {
							Variables.groupElement = spriteItem;
							Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 6), 0x00000B40);
						}
					}
				}
				// The direction walk finishes before this second walk starts, so
				// _initMoveLevelObjects__24 finds slot 6 set on every member, not only on those
				// before it. Unlike detectSwipe, this method checks no limit on slot 7 before
				// moving.
				BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000018].linkIterator();
				while (spriteLinkIterator.hasNext()) {
					BasicSprite spriteItem = spriteLinkIterator.next();
					if (GameManager.isVisibleToLogic(spriteItem)) {
						Variables.groupElement = spriteItem;
						CustomEventHandler._initMoveLevelObjects__24(Variables.groupElement);
					}
				}
				// Hides every visible member of group 0x1CD, as detectSwipe does after a
				// swipe.
				spriteLinkIterator = GameManager.groupsArray[ 0x000001CD].linkIterator();
				while (spriteLinkIterator.hasNext()) {
					BasicSprite spriteItem = spriteLinkIterator.next();
					if (GameManager.isVisibleToLogic(spriteItem)) {
						Variables.groupElement = spriteItem;
						Actions.setVisibility(Variables.groupElement, false);
					}
				}
			}
		}
	}

	/**
	 * The outer parentheses make the eventType check apply to both alternatives. Inside them, &&
	 * binds tighter than ||, which gives the same gate as pressScrollArrow. firstSprite is left
	 * at the last visible member of group 0x1CD.
	 */
	public final static void resetScrollArrows(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		GameManager manager = BasicCanvas.Canvas.Manager;
		// Group 0x1CD is the group that scrollByArrow and detectSwipe hide. Here isVisibleToLogic
		// is called with false as its second argument, while those hiding walks use the
		// one-argument form.
		BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x000001CD].linkIterator();
		while (spriteLinkIterator.hasNext()) {
			BasicSprite spriteItem = spriteLinkIterator.next();
			if (GameManager.isVisibleToLogic(spriteItem, false)) {
				Variables.firstSprite = spriteItem;
				// Only members that pass the gate go back to sequence 2. The others keep whatever
				// sequence they show, 0x20 included.
				if ((eventType == 0x00000B40) && ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) == 0x00000B40) && (Variables.numProperty
				.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40) || (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 4)) == 0x00000B40) && (Variables.numProperty
				.get(Variables.propertyKey(Variables.firstSprite, 2)) == -0x00000B40))) Actions.setAnimationSequence(manager, Variables.firstSprite, 0x00000002);
			}
		}
	}

	/**
	 * Same lookup as copyCloudSlotToSlot8, but the chosen cloud slot is copied into slot 1 of
	 * firstSprite. Slot 0 values outside 1 × to 25 × 0x0B40 leave slot 1 unchanged.
	 */
	public final static void copyCloudSlotToSlot1(long var_temp) {
		// Table choice and mapping must stay identical to copyCloudSlotToSlot8 and writeCloudSlot.
		if (Variables.global_intVolatile[ 0x0000001F] == 0) {
			// As in copyCloudSlotToSlot8, step n of slot 0 (n × 0x0B40) reads cloud 0x09 + n in
			// this table. For example, 0x4380 = 17280 = 6 × 2880 reads 0x0F.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000A]);
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000B]);
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000C]);
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000D]);
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000E]);
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000000F]);
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000010]);
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											// Step 8 (0x5A00 = 23040) reads cloud 0x11 into slot
											// 1.
											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000011]);
										} else {
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000012]);
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000013]);
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000014]);
													} else {
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000015]);
														} else {
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000016]);
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000017]);
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000018]);
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000019]);
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001A]);
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001B]);
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001C]);
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001D]);
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001E]);
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000001F]);
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000020]);
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000021]);
																										} else {
																											// On no match, slot 1 keeps its previous value, and
																											// copySlot1ToGlobal then passes that old value on.
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.numProperty
																											.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000022]);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// The second table mirrors the one in writeCloudSlot branch for branch.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				// Second table: 0x23 for step 1, 0x24 for step 2, then 0x23 + n from step 3 on.
				// For example, 0x2D00 (4 × 2880) reads 0x27.
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000023]);
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000024]);
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000026]);
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000027]);
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000028]);
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000029]);
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002A]);
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002B]);
										} else {
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002C]);
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002D]);
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002E]);
													} else {
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000002F]);
														} else {
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000030]);
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000031]);
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000032]);
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000033]);
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000034]);
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000035]);
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000036]);
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000037]);
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000038]);
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x00000039]);
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000003A]);
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000003B]);
																										} else {
																											// Step 25 reads cloud 0x3C. Nothing past it is
																											// matched.
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.numProperty
																											.put(Variables.propertyKey(Variables.firstSprite, 1), Variables.global_intCloud[ 0x0000003C]);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Stores the touch-down X in slot 14 of each visible member of group 0x18. detectSwipe
	 * measures the swipe from this value, so this must run before it.
	 */
	public final static void recordSwipeStart(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		// firstSprite is reassigned for every visible member even when eventType is not 0x0B40;
		// only the write of eventX into slot 14 depends on the event type. After the loop,
		// firstSprite is the last visible member.
		BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000018].linkIterator();
		while (spriteLinkIterator.hasNext()) {
			BasicSprite spriteItem = spriteLinkIterator.next();
			if (GameManager.isVisibleToLogic(spriteItem, false)) {
				Variables.firstSprite = spriteItem;
				// The raw eventX is stored without scaling, which is the same form that
				// detectSwipe compares it against.
				if (eventType == 0x00000B40) Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 14), eventX);
			}
		}
	}

	/**
	 * For each visible member of group 0x18, compares eventX with the start X in slot 14. A
	 * movement of at least 0x46500 (288000 = 100 × 2880) in either direction counts as a swipe,
	 * and shorter moves change nothing. Slot 14 is not cleared, so an event without a new
	 * recordSwipeStart measures from the old start.
	 */
	public final static void detectSwipe(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x00000018].linkIterator();
		while (spriteLinkIterator.hasNext()) {
			BasicSprite spriteItem = spriteLinkIterator.next();
			if (GameManager.isVisibleToLogic(spriteItem, false)) {
				Variables.firstSprite = spriteItem;
				// The difference is taken in long before SuperMath.abs, so it cannot overflow int.
				// Example: start 500000 and eventX 150000 give 350000, which passes. Start 500000
				// and eventX 300000 give 200000, which does not.
				if ((eventType == 0x00000B40) && (SuperMath.abs((long) Variables.numProperty.get(Variables.propertyKey(
				Variables.firstSprite, 14)) - eventX) >= 0x00046500)) {
					// A start at or above eventX (a move toward smaller X) gives −0x0B40, and a
					// move toward larger X gives +0x0B40. Slot 6 is written even when the limit
					// check below blocks the move.
					if ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)) >= eventX) Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), -0x00000B40);
					else Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 0x00000B40);
					// Slot 7 limits the move. A −0x0B40 swipe needs slot 7 below slot 15, and a
					// +0x0B40 swipe needs slot 7 above 0x0B40. With slot 7 = 0x0B40 only the
					// −0x0B40 direction moves, and with slot 7 equal to slot 15 only the +0x0B40
					// direction does.
					if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)) == -0x00000B40) && ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) < Variables.numProperty
					.get(Variables.propertyKey(Variables.firstSprite, 15)))) || ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6)) == 0x00000B40) && (Variables.numProperty.get(
					Variables.propertyKey(Variables.firstSprite, 7)) > 0x00000B40))) {
						// Slot 6 has to be written before this call. Only the swiping sprite is
						// moved, while scrollByArrow moves the whole group.
						CustomEventHandler._initMoveLevelObjects__24(Variables.firstSprite);
						// A separate iterator keeps the outer spriteLinkIterator's position.
						// groupElement is not restored here.
						BasicSpriteLinkIterator listIter = GameManager.groupsArray[ 0x000001CD].linkIterator();
						while (listIter.hasNext()) {
							BasicSprite spriteitem = listIter.next();
							// The hide walk runs once for each member whose swipe passes. With
							// several such members, group 0x1CD is hidden repeatedly, with the
							// same result.
							if (GameManager.isVisibleToLogic(spriteitem)) {
								Variables.groupElement = spriteitem;
								Actions.setVisibility(Variables.groupElement, false);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On a press, the first sprite of the list in slot 1 must have slot 2 equal to 0x0B40. If so,
	 * _levelPressed__464 runs over the list, this sprite's slot 2 is set to 0x0B40, and
	 * _select__464 runs over the list. If the list is empty the value reads as 0 and the gate
	 * fails.
	 */
	public final static void pressLevel(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			if ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(
			Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite(), 2))) == 0x00000B40) {
				// groupElement is saved and restored around each list walk, so the caller's
				// value survives the nested handlers.
				BasicSprite bkpElement = Variables.groupElement;
				// The list iterator yields every linked sprite. groupElement is assigned before
				// the isVisibleToLogic test, so it also holds the rejected ones for a moment,
				// unlike in the group walks above.
				BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
				while (listIter.hasNext()) {
					Variables.groupElement = listIter.next();
					if (GameManager.isVisibleToLogic(Variables.groupElement)) CustomEventHandler._levelPressed__464(Variables.groupElement);
				}
				Variables.groupElement = bkpElement;
				// Slot 2 is set between the two walks, so the _levelPressed__464 handlers see the
				// old value and the _select__464 handlers see 0x0B40. moveToLevel and
				// deselectLevels both require this mark.
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0x00000B40);
				// The backup is taken again after the restore, so it holds the caller's value once
				// more.
				bkpElement = Variables.groupElement;
				listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
				while (listIter.hasNext()) {
					Variables.groupElement = listIter.next();
					if (GameManager.isVisibleToLogic(Variables.groupElement)) CustomEventHandler._select__464(Variables.groupElement);
				}
				Variables.groupElement = bkpElement;
			}
		}
	}

	/**
	 * Needs slot 2 of this sprite and slot 2 of the first linked sprite both equal to 0x0B40. This
	 * sprite's flag is cleared before _moveToLevel__464 runs, so those handlers see it cleared. A
	 * second event fails the gate until pressLevel sets the flag again.
	 */
	public final static void moveToLevel(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			// The linked sprite is the first one of the list in slot 1. An empty list gives 0, and
			// the gate fails, as in pressLevel.
			if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40) && ((Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite() ==
			null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite(),
			2))) == 0x00000B40)) {
				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0x00000000);
				BasicSprite bkpElement = Variables.groupElement;
				BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
				while (listIter.hasNext()) {
					Variables.groupElement = listIter.next();
					// Each visible linked sprite gets _moveToLevel__464. groupElement is restored
					// afterwards, but firstSprite's slot 2 stays 0.
					if (GameManager.isVisibleToLogic(Variables.groupElement)) CustomEventHandler._moveToLevel__464(Variables.groupElement);
				}
				Variables.groupElement = bkpElement;
			}
		}
	}

	/**
	 * Same gate as moveToLevel, applied to each visible member of group 0x1D1: clears slot
	 * 2, then deselects the linked sprites. firstSprite is left at the last visible member.
	 */
	public final static void deselectLevels(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		// Walks group 0x1D1 with the two-argument isVisibleToLogic and sets firstSprite to each
		// member before the gate. On other event types the loop still runs and only reassigns
		// firstSprite.
		BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x000001D1].linkIterator();
		while (spriteLinkIterator.hasNext()) {
			BasicSprite spriteItem = spriteLinkIterator.next();
			if (GameManager.isVisibleToLogic(spriteItem, false)) {
				Variables.firstSprite = spriteItem;
				if ((eventType == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) == 0x00000B40) && ((Variables.instProperty.get(
				Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(
				Variables.propertyKey(Variables.firstSprite, 1)).retrieveFirstSprite(), 2))) == 0x00000B40)) {
					// Only this member's slot 2 is cleared, and the linked sprite's slot 2 keeps
					// its value. A later pressLevel on this member therefore passes its gate
					// again.
					Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), 0x00000000);
					// groupElement is saved once for each member that passes the gate, and
					// restored before the walk moves to the next member of group 0x1D1.
					BasicSprite bkpElement = Variables.groupElement;
					BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).getSpriteIterator();
					while (listIter.hasNext()) {
						Variables.groupElement = listIter.next();
						if (GameManager.isVisibleToLogic(Variables.groupElement)) CustomEventHandler._deselect__464(Variables.groupElement);
					}
					Variables.groupElement = bkpElement;
				}
			}
		}
	}

	/**
	 * Opens the promotion target of firstSprite with a referrer parameter, then reports the
	 * choice. %3D and %26 are the URL encodings of = and &, so the referrer value reads
	 * utm_source=<game
	 * id>&utm_medium=GameCrossPromotion&utm_content=SplashScreen&utm_campaign=<promotion id>.
	 */
	public final static void openPromotionLink(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			// The parameter is joined with & rather than ?, so it forms a proper query only when
			// getPromotionUrl returns a URL that already has one.
			Actions.openUrlAction(MemorySupport.Strings.get().
			append(Indicators.getPromotionUrl(Variables.firstSprite)).
			append("&referrer=utm_source%3D").
			append(Indicators.getGameId()).
			append("%26utm_medium%3DGameCrossPromotion%26utm_content%3DSplashScreen%26utm_campaign%3D").
			append(Indicators.getPromotionId(Variables.firstSprite)));
			// The report is sent after the URL call. If openUrlAction throws, the report line is
			// never reached.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().
			append("/custom/").
			append("SpalshScreenPromotion/Selected/").
			append(Indicators.getPromotionId(Variables.firstSprite)));
		}
	}

	/**
	 * Same link as openPromotionLink but tagged LoadingScreen. It also stamps slot 0 with the time
	 * since first launch and reports that value.
	 */
	public final static void openPromotionLinkFromLoadingScreen(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			// Same referrer text as openPromotionLink, except that utm_content is LoadingScreen.
			// The two builders are separate and must be changed together.
			Actions.openUrlAction(MemorySupport.Strings.get().
			append(Indicators.getPromotionUrl(Variables.firstSprite)).
			append("&referrer=utm_source%3D").
			append(Indicators.getGameId()).
			append("%26utm_medium%3DGameCrossPromotion%26utm_content%3DLoadingScreen%26utm_campaign%3D").
			append(Indicators.getPromotionId(Variables.firstSprite)));
			// 0x009E3400 / 0x0B40 = 3600 and 0x0002A300 / 0x0B40 = 60, so slot 0 becomes hours ×
			// 3600 + minutes × 60 + seconds part. For example, getters returning 2, 5 and 7 give
			// 7200 + 300 + 7 = 7507. Each product is divided on its own, in long, and the sum is
			// cast to int.
			Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), (int) (Indicators.getHoursElapsedFromFirstLaunch() * 0x009E3400L / 0x00000B40L +
			Indicators.getMinutePartFromFirstLaunch() * 0x0002A300L / 0x00000B40L + Indicators.getSecondPartFromFirstLaunch()));
			// The report reads slot 0 back, so it carries the value just stored. This sprite's
			// earlier slot 0 is overwritten on every press.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().
			append("/custom/").
			append("LoadingScreenPromotion/Selected/").
			append(Indicators.getPromotionId(Variables.firstSprite)).
			append("/").
			appendPrecised(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0))));
		}
	}

	/**
	 * Copies slot 1 of firstSprite into volatile 0x2D. After copyCloudSlotToSlot1 this moves a
	 * cloud value into volatile 0x2D. If that lookup found no match, it copies whatever slot 1
	 * already held.
	 */
	public final static void copySlot1ToGlobal(long var_temp) {
		Variables.global_intVolatile[ 0x0000002D] = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1));
	}

	/**
	 * The write side of the copyCloudSlotToSlot8 / copyCloudSlotToSlot1 lookup. propertyVar is cast to
	 * int, keeping only its low 32 bits, and stored in the cloud slot chosen by slot 0 and
	 * volatile[0x1F]. Slot 0 values outside 1 × to 25 × 0x0B40 write nothing.
	 */
	public final static void writeCloudSlot(long indexVar, long propertyVar) {
		// The table choice must match copyCloudSlotToSlot8 and copyCloudSlotToSlot1, or values are stored
		// where they are never read.
		if (Variables.global_intVolatile[ 0x0000001F] == 0) {
			// Same branches as the first read table: step n of slot 0 writes cloud 0x09 + n, so
			// 0x0B40 writes 0x0A. A propertyVar of 0x100000005 would be stored as 5.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				Variables.global_intCloud[ 0x0000000A] = (int)propertyVar;
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.global_intCloud[ 0x0000000B] = (int)propertyVar;
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						Variables.global_intCloud[ 0x0000000C] = (int)propertyVar;
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.global_intCloud[ 0x0000000D] = (int)propertyVar;
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								Variables.global_intCloud[ 0x0000000E] = (int)propertyVar;
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.global_intCloud[ 0x0000000F] = (int)propertyVar;
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.global_intCloud[ 0x00000010] = (int)propertyVar;
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											Variables.global_intCloud[ 0x00000011] = (int)propertyVar;
										} else {
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.global_intCloud[ 0x00000012] = (int)propertyVar;
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.global_intCloud[ 0x00000013] = (int)propertyVar;
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.global_intCloud[ 0x00000014] = (int)propertyVar;
													} else {
														// Example: slot 0 = 0x8700 (34560 = 12 × 2880)
														// writes cloud 0x15.
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.global_intCloud[ 0x00000015] = (int)propertyVar;
														} else {
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.global_intCloud[ 0x00000016] = (int)propertyVar;
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.global_intCloud[ 0x00000017] = (int)propertyVar;
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.global_intCloud[ 0x00000018] = (int)propertyVar;
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			Variables.global_intCloud[ 0x00000019] = (int)propertyVar;
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.global_intCloud[ 0x0000001A] = (int)propertyVar;
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.global_intCloud[ 0x0000001B] = (int)propertyVar;
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.global_intCloud[ 0x0000001C] = (int)propertyVar;
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.global_intCloud[ 0x0000001D] = (int)propertyVar;
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.global_intCloud[ 0x0000001E] = (int)propertyVar;
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.global_intCloud[ 0x0000001F] = (int)propertyVar;
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.global_intCloud[ 0x00000020] = (int)propertyVar;
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.global_intCloud[ 0x00000021] = (int)propertyVar;
																										} else {
																											// Each branch assigns exactly one entry, so a call
																											// changes at most one cloud value.
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.global_intCloud[ 0x00000022] = (int)
																											propertyVar;
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// The second table, listed per branch. copyCloudSlotToSlot8 and copyCloudSlotToSlot1 use these
			// same indices.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000B40) {
				// Second table: step 1 writes 0x23 and step 2 writes 0x24.
				Variables.global_intCloud[ 0x00000023] = (int)propertyVar;
			} else {
				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00001680) {
					Variables.global_intCloud[ 0x00000024] = (int)propertyVar;
				} else {
					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000021C0) {
						// Step 3 writes 0x26, matching both read methods. Moving it to 0x25 would
						// put the value where neither copy method in this class reads.
						Variables.global_intCloud[ 0x00000026] = (int)propertyVar;
					} else {
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00002D00) {
							Variables.global_intCloud[ 0x00000027] = (int)propertyVar;
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00003840) {
								Variables.global_intCloud[ 0x00000028] = (int)propertyVar;
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004380) {
									Variables.global_intCloud[ 0x00000029] = (int)propertyVar;
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00004EC0) {
										Variables.global_intCloud[ 0x0000002A] = (int)propertyVar;
									} else {
										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00005A00) {
											Variables.global_intCloud[ 0x0000002B] = (int)propertyVar;
										} else {
											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00006540) {
												Variables.global_intCloud[ 0x0000002C] = (int)propertyVar;
											} else {
												if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007080) {
													Variables.global_intCloud[ 0x0000002D] = (int)propertyVar;
												} else {
													if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00007BC0) {
														Variables.global_intCloud[ 0x0000002E] = (int)propertyVar;
													} else {
														if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00008700) {
															Variables.global_intCloud[ 0x0000002F] = (int)propertyVar;
														} else {
															if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009240) {
																Variables.global_intCloud[ 0x00000030] = (int)propertyVar;
															} else {
																if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00009D80) {
																	Variables.global_intCloud[ 0x00000031] = (int)propertyVar;
																} else {
																	if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000A8C0) {
																		Variables.global_intCloud[ 0x00000032] = (int)propertyVar;
																	} else {
																		if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000B400) {
																			Variables.global_intCloud[ 0x00000033] = (int)propertyVar;
																		} else {
																			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000BF40) {
																				Variables.global_intCloud[ 0x00000034] = (int)propertyVar;
																			} else {
																				if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000CA80) {
																					Variables.global_intCloud[ 0x00000035] = (int)propertyVar;
																				} else {
																					if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000D5C0) {
																						Variables.global_intCloud[ 0x00000036] = (int)propertyVar;
																					} else {
																						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000E100) {
																							Variables.global_intCloud[ 0x00000037] = (int)propertyVar;
																						} else {
																							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000EC40) {
																								Variables.global_intCloud[ 0x00000038] = (int)propertyVar;
																							} else {
																								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x0000F780) {
																									Variables.global_intCloud[ 0x00000039] = (int)propertyVar;
																								} else {
																									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x000102C0) {
																										Variables.global_intCloud[ 0x0000003A] = (int)propertyVar;
																									} else {
																										if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00010E00) {
																											Variables.global_intCloud[ 0x0000003B] = (int)propertyVar;
																										} else {
																											if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00011940) Variables.global_intCloud[ 0x0000003C] = (int)
																											propertyVar;
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This one-argument overload touches no cloud entry. For propertyVar 0x8700 (12 × 2880), it
	 * sets text 1 and text 0 of each visible member of groups 0x11A and 0x14E from ResourceManager
	 * strings 274 to 277. Any other value does nothing.
	 */
	public final static void writeCloudSlot(long propertyVar) {
		if (propertyVar == 0x00008700) {
			BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x0000011A].linkIterator();
			while (spriteLinkIterator.hasNext()) {
				BasicSprite spriteItem = spriteLinkIterator.next();
				if (GameManager.isVisibleToLogic(spriteItem)) {
					Variables.groupElement = spriteItem;
					// Text 1 is set before text 0 in both groups. These resource strings pass
					// false, while the number labels later in this class pass true.
					Variables.groupElement.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().
					append(ResourceManager.Strings[274]), false);
					Variables.groupElement.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().
					append(ResourceManager.Strings[275]), false);
				}
			}
			// Group 0x14E gets the next two strings: 276 for text 1 and 277 for text 0.
			spriteLinkIterator = GameManager.groupsArray[ 0x0000014E].linkIterator();
			while (spriteLinkIterator.hasNext()) {
				BasicSprite spriteItem = spriteLinkIterator.next();
				if (GameManager.isVisibleToLogic(spriteItem)) {
					Variables.groupElement = spriteItem;
					Variables.groupElement.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().
					append(ResourceManager.Strings[276]), false);
					Variables.groupElement.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().
					append(ResourceManager.Strings[277]), false);
				}
			}
		}
	}

	/**
	 * Adds two text sprites under firstSprite: a fixed label from strings 0x9D and 0x9E, and a
	 * number from Defines.unPrecise(stringVar). Both are canvas-only sprites of type 0xE4. Each is
	 * created at the screen position, added to the list in firstSprite's slot 11, and then moved
	 * relative to firstSprite's slots 23, 24 and 28.
	 */
	public final static void addLabelAndNumber(long stringVar, long xPos, long yPos, long inputVar, long spriteVar, long atlasId, long animationSequence, long borderSize) {
		// Each creation swaps the shared pointers: fatherSprite becomes the caller's firstSprite,
		// and firstSprite becomes the new sprite. The slot reads below on fatherSprite therefore
		// read the caller's slots, while position and text go to the new sprite.
		BasicSprite __newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		BasicSprite __OverrideSelfSprite = Variables.firstSprite;
		BasicSprite __OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		// onNewSprite runs after the swap, so at that point firstSprite is already the new sprite
		// and fatherSprite is the caller.
		LevelInitData.onNewSprite(__newSprite);
		// Adding the sprite to the father's slot 11 list links the child, so a later walk of that
		// list reaches both sprites made here.
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// x = slot 23 + 0x9B640 (636480 = 221 × 2880). y = slot 24 + 0x9D80 (40320 = 14 × 2880) +
		// slot 28 × 4, since 0x2D00 / 0x0B40 = 4. Example: slot 23 = 0, slot 24 = 0 and slot 28 =
		// 1000 give (636480, 44320).
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x0009B640L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x00009D80L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00002D00L) / 0x00000B40L));
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x0000009D]), false);
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x0000009E]), false);
		// This restore is needed because the next creation reads firstSprite as its father.
		// Without it, the number sprite would become a child of the label.
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		// The second creation repeats the swap from the restored pointers, so its father is again
		// the caller.
		__newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// The number goes to slot 23 + 0x918C0 (596160 = 207 × 2880), 14 × 2880 less than the
		// label's offset, with the same y rule.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x000918C0L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x00009D80L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00002D00L) / 0x00000B40L));
		// Both texts show the same number, and true is passed where the label used false.
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(Defines.unPrecise(stringVar)), true);
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(Defines.unPrecise(stringVar)), true);
		// After this restore, firstSprite and fatherSprite hold the caller's values again, so the
		// method leaves no pointer change behind.
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
	}

	/**
	 * Builds a row of six child sprites under firstSprite, each added to its slot 11 list and
	 * placed from slots 23, 24 and 28. Some children also join lists 30, 32 or 34. Every creation
	 * uses the same swap and restore as addLabelAndNumber, so each child's father is the caller's
	 * sprite. Timed task 0x23 is queued on the caller after the fourth child.
	 */
	public final static void addChildrenRow() {
		BasicSprite __newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		BasicSprite __OverrideSelfSprite = Variables.firstSprite;
		BasicSprite __OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// y = slot 24 + 0xBF40 (48960 = 17 × 2880) + slot 28 × 5 (0x3840 / 0x0B40) + 0x1680. The
		// extra 0x1680 (2 × 2880) offsets this first child from the next three, which use the same
		// rule without it. x = slot 23 + 0xAB900.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x000AB900L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x0000BF40L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00003840L) / 0x00000B40L + 0x00001680L));
		// The text is built from volatile 0x29 as it is now, through Defines.unPrecise, for both
		// text indices.
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[ 0x00000029])), true);
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[ 0x00000029])), true);
		// Besides slot 11, this child goes into the father's slot 30 list, which no other child of
		// this method joins.
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 30)).addSprite(Variables.firstSprite);
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		__newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// x = slot 23 + 0xFFF00 (1048320 = 364 × 2880), y on the × 5 rule without the extra
		// 0x1680. The child shows the father's slot 14.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x000FFF00L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x0000BF40L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00003840L) / 0x00000B40L));
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 14)))), true);
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 14)))), true);
		// This number child is the only one placed in both list 32 and list 34.
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 32)).addSprite(Variables.firstSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 34)).addSprite(Variables.firstSprite);
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		__newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x000CB340L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x0000BF40L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00003840L) / 0x00000B40L));
		// This label sits at slot 23 + 0xCB340 (832320 = 289 × 2880). Unlike the other text
		// children, text 0 is set before text 1 here.
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x00000095]), false);
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x00000096]), false);
		// The label joins list 34, alongside the slot 14 number and the animated sprite.
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 34)).addSprite(Variables.firstSprite);
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		// The fourth child is an animatable sprite of type 0x182, started with its entry from
		// mySpriteToDefaultAnimationMapping. Unlike the canvas-only children, onNewSprite is not
		// called for it.
		__newSprite = LevelInitData.Instance.createAnimatableSprite( 0x00000182, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[ 0x00000182], true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// The width is read after the swap, so getSpriteWidth measures the new sprite. x = slot 23
		// + 0x15F900 − width − 0xA8C0, that is 1396800 (485 × 2880) minus the width. The far edge
		// therefore stays at the same place whatever the width.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x0015F900L - Indicators.getSpriteWidth(Variables.firstSprite) - 0x0000A8C0L)
		, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 24)) + 0x0000BF40L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00003840L) / 0x00000B40L));
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 34)).addSprite(Variables.firstSprite);
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		// This is queued after the restore, so task 0x23 with 0x3E8 (1000) is attached to the
		// caller's sprite, not to the new child.
		Actions.addTimedTask( 0x00000023, Variables.firstSprite, 0x000003E8, false);
		// The fifth child is of type 0xCD rather than 0xE4 and shows strings 0x97 and 0x98, text 0
		// first.
		__newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000CD, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// This child uses base 0x9D80 and slot 28 × 6 (0x4380 / 0x0B40) for y, and x = slot 23 +
		// 0xB400 (46080 = 16 × 2880).
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x0000B400L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x00009D80L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00004380L) / 0x00000B40L));
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x00000097]), false);
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(ResourceManager.Strings[ 0x00000098]), false);
		Variables.firstSprite = __OverrideSelfSprite;
		Variables.fatherSprite = __OverrideFatherSprite;
		__newSprite = LevelInitData.Instance.createCanvasOnlySprite( 0x000000E4, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		__OverrideSelfSprite = Variables.firstSprite;
		__OverrideFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = __newSprite;
		LevelInitData.onNewSprite(__newSprite);
		Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 11)).addSprite(Variables.firstSprite);
		// The last child shows cloud 0x4F at x = slot 23 + 0x115080 (1134720 = 394 × 2880). Its y
		// uses the × 6 rule on base 0xBF40.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 23)) + 0x00115080L), (int) (Variables.numProperty.get(Variables.propertyKey(
		Variables.fatherSprite, 24)) + 0x0000BF40L + (Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 28)) * 0x00004380L) / 0x00000B40L));
		Variables.firstSprite.myCanvasManager.setText( 0x00000001, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[ 0x0000004F])), true);
		Variables.firstSprite.myCanvasManager.setText( 0x00000000, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[ 0x0000004F])), true);
		Variables.firstSprite = __OverrideSelfSprite;
		// The final restore leaves both shared pointers as the caller had them.
		Variables.fatherSprite = __OverrideFatherSprite;
	}

	/**
	 * Writes a signed pair into slots 31 and 32 of each visible sprite in firstSprite's slot 8
	 * list, chosen by slots 34, 47 and 48. Slot 34 = 5 × or 6 × 0x0B40 gives the fixed pair (31,
	 * 32) = (+0x0B40, −0x0B40), and 4 × gives (−0x0B40, +0x0B40). Other values put magnitudes into
	 * firstSprite's slots 16 and 19 and copy them out with case-dependent signs.
	 */
	public final static void setSlots31And32(long xoffset1, long yoffset1, long xoffset2, long yoffset2) {
		if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) != 0x00003840) && (Variables.numProperty.get(Variables.propertyKey(
		Variables.firstSprite, 34)) != 0x00004380)) {
			// Reached only when slot 34 is neither 0x3840 nor 0x4380. 0x2D00 (4 × 2880) takes its
			// fixed pair, and everything else goes to the computed cases.
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) == 0x00002D00) {
				// Every walk over list 8 saves groupElement first and restores it after.
				BasicSprite bkpElement = Variables.groupElement;
				// Invisible members of list 8 are skipped and keep their old slots 31 and 32.
				BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
				while (listIter.hasNext()) {
					Variables.groupElement = listIter.next();
					if (GameManager.isVisibleToLogic(Variables.groupElement)) {
						Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), 0x00000B40);
						Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), -0x00000B40);
					}
				}
				Variables.groupElement = bkpElement;
			} else {
				// The call gets slot 47 and runs before slots 34, 47 and 48 are tested below.
				// Those slots are read again afterwards, so the branch follows any values it
				// leaves.
				CustomEventHandler._set_my_actual_line__67(Variables.firstSprite, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)));
				// Slot 34 = 0x0B40 with slot 48 = 0 picks a source sprite by slot 47 and copies
				// its slots 17 and 20 into firstSprite's slots 19 and 16.
				if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) == 0x00000B40) && (Variables.numProperty.get(Variables.propertyKey(
				Variables.firstSprite, 48)) == 0x00000000)) {
					// The exception handler runs instead if slot 64 is 0x0B40 or the first sprite
					// of list 66 has slot 7 = 0x0B40. An empty list 66 reads as 0 and does not
					// trigger it.
					if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 64)) != 0x00000B40) && ((Variables.instProperty.get(Variables.propertyKey(
					Variables.firstSprite, 66)).retrieveFirstSprite() == null ? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(
					Variables.propertyKey(Variables.firstSprite, 66)).retrieveFirstSprite(), 7))) != 0x00000B40)) {
						// Slot 47 = 0x3840 (5 ×) reads list 36 and gives 31 = −slot 16, 32 = −slot
						// 19. 0x4380 (6 ×) reads list 38 with 32 positive. 0x5A00 (8 ×) reads list
						// 40 with both positive. 0x4EC0 (7 ×) reads list 42 with 31 positive. Any
						// other slot 47 writes nothing to list 8.
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) == 0x00003840) {
							// An empty source list stores 0 in both slots 19 and 16, so the list
							// members then get 0 in slots 31 and 32.
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 36)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 36)).retrieveFirstSprite(), 17))));
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 36)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 36)).retrieveFirstSprite(), 20))));
							BasicSprite bkpElement = Variables.groupElement;
							BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
							while (listIter.hasNext()) {
								Variables.groupElement = listIter.next();
								if (GameManager.isVisibleToLogic(Variables.groupElement)) {
									// Negation happens in long before the cast. Example: slot 16 =
									// 1440 puts −1440 in slot 31.
									Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
									Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19))));
								}
							}
							Variables.groupElement = bkpElement;
						} else {
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) == 0x00004380) {
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 38)).retrieveFirstSprite() == null
								? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 38)).retrieveFirstSprite(), 17))));
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 38)).retrieveFirstSprite() == null
								? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 38)).retrieveFirstSprite(), 20))));
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
										// Slot 19 is copied without negation here, so slot 32
										// keeps the source's sign.
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
									}
								}
								Variables.groupElement = bkpElement;
							} else {
								if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) == 0x00005A00) {
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 40)).retrieveFirstSprite() == null
									? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 40)).retrieveFirstSprite(), 17))));
									Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 40)).retrieveFirstSprite() == null
									? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 40)).retrieveFirstSprite(), 20))));
									BasicSprite bkpElement = Variables.groupElement;
									BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
									while (listIter.hasNext()) {
										Variables.groupElement = listIter.next();
										if (GameManager.isVisibleToLogic(Variables.groupElement)) {
											// Both slots are copied as they are, giving the only
											// all-positive pair of this group of cases.
											Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16)));
											Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
										}
									}
									Variables.groupElement = bkpElement;
								} else {
									if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) == 0x00004EC0) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).retrieveFirstSprite() == null
										? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).retrieveFirstSprite(), 17))));
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).retrieveFirstSprite() == null
										? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 42)).retrieveFirstSprite(), 20))));
										BasicSprite bkpElement = Variables.groupElement;
										BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
										while (listIter.hasNext()) {
											Variables.groupElement = listIter.next();
											if (GameManager.isVisibleToLogic(Variables.groupElement)) {
												// Slot 31 is positive and slot 32 negative, the
												// mirror of the 0x4380 case.
												Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16)));
												Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19))));
											}
										}
										Variables.groupElement = bkpElement;
									}
								}
							}
						}
					} else {
						// In this case neither slot 16 nor slot 19 is written, and list 8 is left
						// to the handler.
						CustomEventHandler._handle_vertical_line_exeptions__67(Variables.firstSprite);
					}
				} else {
					// Reached when slot 34 is not 0x0B40 or slot 48 is nonzero. This case needs
					// slot 48 = 0 and slot 34 = 3 × or 2 × 0x0B40, and it reads slots 6 and 8 of
					// its source sprite instead of 17 and 20.
					if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 48)) == 0x00000000) && ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) == 0x000021C0)
					|| (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) == 0x00001680))) {
						// A slot 47 other than 1 ×, 5 × and 6 × reads list 54 and writes 31 =
						// −slot 16 and 32 = +slot 19, whether slot 34 is 2 × or 3 ×.
						if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) != 0x00000B40) && ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) != 0x00003840) &&
						(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 47)) != 0x00004380))) {
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 54)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 54)).retrieveFirstSprite(), 6))));
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 54)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 54)).retrieveFirstSprite(), 8))));
							BasicSprite bkpElement = Variables.groupElement;
							BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
							while (listIter.hasNext()) {
								Variables.groupElement = listIter.next();
								if (GameManager.isVisibleToLogic(Variables.groupElement)) {
									Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
									Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
								}
							}
							Variables.groupElement = bkpElement;
						} else {
							// A slot 47 of 1 ×, 5 × or 6 × reads list 52 instead. Slot 34 = 3 ×
							// then gives 31 = −slot 16 and 32 = +slot 19, while 2 × makes both
							// negative.
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 52)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 52)).retrieveFirstSprite(), 6))));
							Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) (Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 52)).retrieveFirstSprite() == null
							? 0L : Variables.numProperty.get(Variables.propertyKey(Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 52)).retrieveFirstSprite(), 8))));
							if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 34)) == 0x000021C0) {
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
									}
								}
								Variables.groupElement = bkpElement;
							} else {
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19))));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
									}
								}
								Variables.groupElement = bkpElement;
							}
						}
					} else {
						// This last case covers slot 48 nonzero, or slot 34 outside 1 ×, 2 × and 3
						// ×. A nonzero slot 48 hands the magnitude step to the corner handler. The
						// sign step below runs afterwards either way and reads slots 16 and 19.
						if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 48)) != 0x00000000) CustomEventHandler._get_cos_and_sin_between_coliding_corner__67(Variables.firstSprite);
						else {
							// If xoffset2 is 0, slots 18 and 17 give the point. Otherwise yoffset2
							// and xoffset2 take their place. Both forms scale by 0x0B40 and divide
							// by slot 20, so slot 20 must not be 0.
							if (xoffset2 == 0x00000000) {
								// slot 19 = 0x0B40 × |slot 18 − slot 21| / slot 20. Example: slot
								// 18 = 10000, slot 21 = 4000 and slot 20 = 12000 give 2880 × 6000
								// / 12000 = 1440, half of 0x0B40.
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) ((0x00000B40L * SuperMath.abs((long) Variables.numProperty.get(
								Variables.propertyKey(Variables.firstSprite, 18)) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 21)))) /
								Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 20))));
								// slot 16 uses the other pair, slots 17 and 23, with the same
								// divisor. Both results are non-negative, and the signs are
								// applied below.
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) ((0x00000B40L * SuperMath.abs((long) Variables.numProperty.get(
								Variables.propertyKey(Variables.firstSprite, 17)) - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 23)))) /
								Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 20))));
							} else {
								// The offset form replaces only slot 18 by yoffset2 and slot 17 by
								// xoffset2. Slots 21, 23 and 20 are still read from firstSprite.
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 19), (int) ((0x00000B40L * SuperMath.abs(yoffset2 - Variables.numProperty.get(
								Variables.propertyKey(Variables.firstSprite, 21)))) / Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 20))));
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 16), (int) ((0x00000B40L * SuperMath.abs(xoffset2 - Variables.numProperty.get(
								Variables.propertyKey(Variables.firstSprite, 23)))) / Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 20))));
							}
						}
						// The signs come from comparing slot 18 with slot 21 and slot 23 with slot
						// 17, even when the offsets supplied the magnitudes. Here slot 19 goes to
						// 31 and slot 16 to 32, the reverse of the earlier cases. Slot 18 > slot
						// 21 makes 31 negative, and slot 23 < slot 17 makes 32 negative.
						if ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 18)) > Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 21))) {
							if ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 23)) < Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 17))) {
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19))));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
									}
								}
								Variables.groupElement = bkpElement;
							} else {
								// Slot 18 above slot 21 with slot 23 at or above slot 17: 31
								// negative, 32 positive.
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19))));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16)));
									}
								}
								Variables.groupElement = bkpElement;
							}
						} else {
							if ((long) Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 23)) < Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 17))) {
								// Slot 18 at or below slot 21 with slot 23 below slot 17: 31
								// positive, 32 negative.
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), (int) (0L - Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16))));
									}
								}
								Variables.groupElement = bkpElement;
							} else {
								// Neither comparison holds, so both magnitudes are copied
								// unsigned.
								BasicSprite bkpElement = Variables.groupElement;
								BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
								while (listIter.hasNext()) {
									Variables.groupElement = listIter.next();
									if (GameManager.isVisibleToLogic(Variables.groupElement)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 19)));
										Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 16)));
									}
								}
								Variables.groupElement = bkpElement;
							}
						}
					}
				}
			}
		} else {
			// Slot 34 = 5 × or 6 × 0x0B40: every visible member of list 8 gets 32 = −0x0B40 and 31
			// = +0x0B40, and groupElement is saved and restored as in the other walks.
			BasicSprite bkpElement = Variables.groupElement;
			BasicSpriteLinkIterator listIter = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 8)).getSpriteIterator();
			while (listIter.hasNext()) {
				Variables.groupElement = listIter.next();
				if (GameManager.isVisibleToLogic(Variables.groupElement)) {
					Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 32), -0x00000B40);
					Variables.numProperty.put(Variables.propertyKey(Variables.groupElement, 31), 0x00000B40);
				}
			}
			Variables.groupElement = bkpElement;
		}
	}

	/**
	 * On a press with slot 0 = 0, creates the kiosk for item 0 through group 0xB6, the same
	 * handler buyOnPress uses with slot 9 when the price is too high. Any nonzero slot 0 does
	 * nothing.
	 */
	public final static void openStore(int  eventOrigin, int  eventData, int eventX, int eventY, int eventType) {
		if (eventType == 0x00000B40) {
			if (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) == 0x00000000) {
				BasicSpriteLinkIterator spriteLinkIterator = GameManager.groupsArray[ 0x000000B6].linkIterator();
				while (spriteLinkIterator.hasNext()) {
					BasicSprite spriteItem = spriteLinkIterator.next();
					if (GameManager.isVisibleToLogic(spriteItem)) {
						Variables.groupElement = spriteItem;
						// Item 0 is passed as a literal, so slot 9 of firstSprite plays no part
						// here.
						CustomEventHandler._create_kiosk__182(Variables.groupElement, 0x00000000);
					}
				}
			}
		}
	}
}
