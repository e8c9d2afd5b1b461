package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

/**
 * All members are static, so callers use this class without an instance. The sprite being built is
 * handed around through the shared Variables.groupElementIndex field rather than a local variable.
 */
public final class LevelInitData {
    /**
     * Must refer to a GameManager before createCanvasOnlySprite is called with any listed id.
     * Every listed case calls append on it, so a null here throws NullPointerException. Id -2 and
     * ids with no case never touch it.
     */
    private static GameManager myManager;

    /**
     * Builds the canvas-only sprite for one object id, appends it through myManager and returns
     * the sprite that append handed back. x, y, depth and visible are passed through unchanged.
     * Every other argument is fixed per id: four numeric constants, one __arraydataShort entry,
     * one __arraydataInt entry and, when initParams is true, one __arraydataInt2D entry. When
     * initParams is false, this method makes no initParams call on the sprite's canvas manager.
     * The result is null for id -2 and for any id without a case. The highest indices read are 402
     * in __arraydataShort, 77 in __arraydataInt and 140 in __arraydataInt2D, so those tables must
     * hold at least 403, 78 and 141 entries.
     */
    public static BasicSprite createCanvasOnlySprite(int id, int x, int y, int depth,
                                                     boolean visible, boolean initParams) {
        // The caller's current sprite is kept aside while the new one is built and restored afterwards
        BasicSprite savedLast = Variables.groupElementIndex;
        // Cleared so the caller's sprite can't come back as this call's result when no case
        // assigns one. Without this, id -2 would return whatever the caller had in the field
        // instead of null.
        Variables.groupElementIndex = null;
        // Ids are sparse, and the table indices a case reads do not follow id order. No two cases
        // share an __arraydataShort or __arraydataInt2D entry. __arraydataInt entries are shared
        // widely: index 1 alone serves more than twenty ids. A new id needs its own case with its
        // own short and 2D entries.
        switch (id) {
            // Builds nothing: groupElementIndex stays null from the clearing above, so the call
            // returns null once the field is put back below.
            case -2:
            break;

            // Every case follows this order. The appended sprite is stored in groupElementIndex
            // first, and initParams is reached through that field, so the assignment must come
            // before the initParams call. From here until the field is put back, any code that
            // reads Variables.groupElementIndex sees the new sprite rather than the caller's.
            // initParams also depends on append returning a sprite whose myCanvasManager is set; a
            // null there throws inside this method.
            case 3:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[331],
                        334080, 46080, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                // Optional per call: passing false leaves the canvas manager without this id's
                // __arraydataInt2D entry. Callers that set parameters another way rely on that.
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[113]);
                }
                break;

            case 5:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[333],
                        28800, 31680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[114]);
                }
                break;

            case 6:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[334],
                        80640, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[115]);
                }
                break;

            case 7:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[335],
                        2361600, 576000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[116]);
                }
                break;

            // The numeric arguments 144000, 144000, 0, 0 recur across many ids, such as 10, 17,
            // 22, 25, 64, 121 and 308. Those cases are told apart only by their table entries, so
            // they cannot be folded together by their constants.
            case 10:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[338],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[117]);
                }
                break;

            // Same numeric arguments and __arraydataInt entry (index 9) as id 10. Only the short
            // entry (345 against 338) and the 2D entry (118 against 117) differ.
            case 17:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[345],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[118]);
                }
                break;

            case 18:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[346],
                        311040, 92160, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[119]);
                }
                break;

            case 22:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[350],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[36], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                }
                break;

            case 25:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[355],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[41], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                }
                break;

            case 38:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[357],
                        216000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                }
                break;

            // Same numeric arguments and __arraydataInt entry as id 38. Only the short entry (358
            // against 357) and the 2D entry (123 against 122) differ.
            case 39:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[358],
                        216000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                }
                break;

            case 64:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[383],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[125]);
                }
                break;

            case 65:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[67],
                        161280, 109440, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                }
                break;

            case 79:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[298],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[104]);
                }
                break;

            case 81:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[321],
                        11520, 11520, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[110]);
                }
                break;

            case 96:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[310],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[106]);
                }
                break;

            case 99:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[316],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[109]);
                }
                break;

            case 103:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[299],
                        567360, 8640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[105]);
                }
                break;

            case 109:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[296],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[25], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[102]);
                }
                break;

            case 111:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[312],
                        57600, 40320, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[107]);
                }
                break;

            case 113:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[322],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[111]);
                }
                break;

            // Reads the highest indices this method uses in __arraydataShort (402) and
            // __arraydataInt2D (140). Shrinking either table below those sizes breaks this id
            // first.
            case 114:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[402],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[140]);
                }
                break;

            case 120:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[297],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[103]);
                }
                break;

            case 121:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[175],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[20], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[65]);
                }
                break;

            case 122:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[328],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[0], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[112]);
                }
                break;

            case 134:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[291],
                        172800, 63360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[101]);
                }
                break;

            case 144:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[156],
                        339840, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[57]);
                }
                break;

            case 159:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[177],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[67]);
                }
                break;

            case 170:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[171],
                        282240, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[61]);
                }
                break;

            case 172:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[176],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[66]);
                }
                break;

            case 174:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[159],
                        495360, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[58]);
                }
                break;

            case 180:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[174],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[19], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[64]);
                }
                break;

            case 182:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[68],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[15], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[25]);
                }
                break;

            case 184:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[282],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[18], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[100]);
                }
                break;

            case 189:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[155],
                        492480, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[56]);
                }
                break;

            case 204:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[199],
                        146880, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[77]);
                }
                break;

            case 205:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[193],
                        1370880, 126720, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[75]);
                }
                break;

            case 207:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[242],
                        1681920, 129600, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[87]);
                }
                break;

            case 211:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[197],
                        100800, 172800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[76]);
                }
                break;

            case 213:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[66],
                        144000, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[23]);
                }
                break;

            case 219:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[243],
                        437760, 207360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[88]);
                }
                break;

            case 221:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[244],
                        377280, 210240, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[89]);
                }
                break;

            case 228:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[200],
                        408960, 120960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[78]);
                }
                break;

            // One of only four ids whose third numeric argument is non-zero (645120). The others
            // are 429, 431 and 446; every remaining case passes 0 there.
            case 234:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[237],
                        1440000, 126720, 645120, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[86]);
                }
                break;

            case 241:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[160],
                        339840, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[59]);
                }
                break;

            case 257:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[98],
                        852480, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[17], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                }
                break;

            case 262:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[101],
                        403200, 103680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[45]);
                }
                break;

            case 273:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[116],
                        371520, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[49]);
                }
                break;

            case 279:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[129],
                        322560, 149760, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[50]);
                }
                break;

            case 282:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[110],
                        1200960, 538560, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[46]);
                }
                break;

            case 292:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[188],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[73]);
                }
                break;

            case 307:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[38],
                        2304000, 1382400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[10]);
                }
                break;

            case 308:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[40],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[12], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[12]);
                }
                break;

            case 320:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[254],
                        383040, 120960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[92]);
                }
                break;

            case 321:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[252],
                        1575360, 158400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[90]);
                }
                break;

            // Same numeric arguments (1584000, 264960, 0, 0) and __arraydataInt entry 1 as ids 292
            // and 357. The three differ only in their short entries (253, 188, 227) and 2D entries
            // (91, 73, 84).
            case 322:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[253],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[91]);
                }
                break;

            case 325:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[223],
                        1621440, 262080, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[83]);
                }
                break;

            case 328:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[260],
                        1584000, 437760, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[23], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[94]);
                }
                break;

            case 330:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[181],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[22], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[70]);
                }
                break;

            // Same numeric arguments (282240, 95040, 0, 0) and __arraydataInt entry 1 as id 170.
            // Only the short entry (172 against 171) and the 2D entry (62 against 61) differ.
            case 331:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[172],
                        282240, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[62]);
                }
                break;

            case 332:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[173],
                        365760, 92160, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[63]);
                }
                break;

            case 334:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[111],
                        1152000, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[47]);
                }
                break;

            case 336:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[212],
                        1696320, 446400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[81]);
                }
                break;

            case 352:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[69],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[16], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[26]);
                }
                break;

            case 357:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[227],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[84]);
                }
                break;

            case 359:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[313],
                        28800, 28800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[108]);
                }
                break;

            case 363:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[5],
                        146880, 138240, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[2], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[2]);
                }
                break;

            case 369:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[220],
                        1578240, 840960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[82]);
                }
                break;

            case 378:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[137],
                        236160, 285120, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[18], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[52]);
                }
                break;

            case 379:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[259],
                        1710720, 434880, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[93]);
                }
                break;

            // Same numeric arguments (1152000, 535680, 0, 0) and __arraydataInt entry 1 as id 334.
            // Only the short entry (112 against 111) and the 2D entry (48 against 47) differ.
            case 381:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[112],
                        1152000, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[48]);
                }
                break;

            case 387:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[207],
                        1607040, 213120, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[79]);
                }
                break;

            case 388:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[33],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[8]);
                }
                break;

            case 391:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[265],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[96]);
                }
                break;

            case 399:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[50],
                        878400, 169920, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[16]);
                }
                break;

            case 411:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[61],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[22]);
                }
                break;

            case 412:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[266],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[24], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[97]);
                }
                break;

            case 423:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[28],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[7], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[6]);
                }
                break;

            // The only id with non-zero values in both the third and fourth numeric positions,
            // 80640 each. Every other case passes 0 in the fourth position.
            case 429:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[136],
                        144000, 144000, 80640, 80640,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[51]);
                }
                break;

            // Non-zero third argument (976320) together with a zero fourth. Id 446 has the same
            // shape.
            case 431:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[37],
                        1967040, 313920, 976320, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[9]);
                }
                break;

            case 434:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[277],
                        1503360, 1071360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[99]);
                }
                break;

            // Non-zero third argument (604800) together with a zero fourth, like ids 234 and 431.
            case 446:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[269],
                        1209600, 336960, 604800, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[98]);
                }
                break;

            case 450:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[56],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[14], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[20]);
                }
                break;

            case 454:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[400],
                        60480, 60480, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[127]);
                }
                break;

            case 463:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[180],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[21], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[69]);
                }
                break;

            case 465:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[16],
                        285120, 276480, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[4]);
                }
                break;

            case 481:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[11],
                        115200, 460800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[3]);
                }
                break;

            // The only case that reads __arraydataInt beyond index 41. It reads index 77, which
            // sets the minimum length of that table at 78.
            case 485:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[395],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[77], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[126]);
                }
                break;

            case 490:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[4],
                        1123200, 259200, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[1]);
                }
                break;

            case 492:
                Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[3],
                        1123200, 270720, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[0], visible));
                if (initParams) {
                    Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[0]);
                }
                break;

            // Ids without a case produce no sprite and do not call myManager, so an unset manager
            // goes unnoticed for them.
            default:
                return null;
        }
        // Read out before the field is put back. After the next line, groupElementIndex holds the
        // caller's sprite again, so reading it later would return the wrong object.
        BasicSprite thisSprite = Variables.groupElementIndex;
        // Puts back exactly what the caller had, including null, so a caller partway through its
        // own group handling keeps its current sprite after this call.
        Variables.groupElementIndex = savedLast;
        return thisSprite;
    }
}
