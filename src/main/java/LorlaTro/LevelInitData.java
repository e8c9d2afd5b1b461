package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

public final class LevelInitData {

    /**
     * Static, so every instance and the static factory share one value. Each construction
     * overwrites it.
     */
    private static BasicCanvas myCanvas;
    private static GameManager myManager;
    /**
     * Stays null until the first construction. After that it refers to the most recently built
     * instance.
     */
    public static LevelInitData Instance=null;
    
    /**
     * Stores the canvas and manager in static fields and publishes this object as Instance.
     * createAnimatableSprite is static but uses whatever manager the most recent construction
     * stored. Building a second instance therefore sends all later sprite creation to the new
     * manager.
     */
    public LevelInitData(BasicCanvas canvas,GameManager manager) {
        myCanvas = canvas;
        myManager = manager;
        Instance = this;
    }
    /**
     * Builds the sprite for one type number, appends it through the manager stored by the
     * constructor, and returns it. It returns null when the type builds nothing. The constructor
     * must have run first, because myManager is assigned only there and a call before that fails
     * on myManager.append. All work passes through the static Variables.groupElementIndex, so
     * calls that overlap would see each other's value. If building or appending throws, the
     * restore at the end is skipped, and the slot is left holding null or the new sprite. The init
     * flag only matters for types whose case passes a parameter array and calls initParams; for
     * every other type it is ignored.
     */
    public static BasicSprite createAnimatableSprite(final int type, final int x, final int y, final int alpha,final boolean reverse,int frame,boolean init) {
        // the current group element is kept aside and restored once the new sprite is built
        BasicSprite original = Variables.groupElementIndex;
        // Clearing the shared slot before the switch is what makes type -2 return null. Without
        // it, the value read back at the end would be the caller's own element rather than
        // nothing.
        Variables.groupElementIndex=null;
        switch (type) {
            
            // Type -2 is accepted but builds nothing. The result read at the end is null, and the
            // caller's element is still put back.
            case	-2:
			{
				break;
			}
			// Types 179, 240, 295, 311, 316, 360, 361 and 362 pass the same leading pair 2304000
			// and 1382400, and so does 252 with a parameter table. Changing the pair here does not
			// carry over to them.
			case 4:
			{
				// Each case passes its own type number again as the second argument. Keep that
				// value equal to the case label when copying a case. The __arraydataShort index
				// has no fixed relation to the type number and has to be matched by hand.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[332],4, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 8:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[336],8, frame, 1166400, 51840, 0, 25920, x, y, alpha, null, reverse));
				break;
			}
			case 9:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[337],9, frame, 610560, 322560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 11:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[339],11, frame, 400320, 403200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 12:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[340],12, frame, 624960, 630720, 311040, 313920, x, y, alpha, null, reverse));
				break;
			}
			case 13:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[341],13, frame, 400320, 397440, 181440, 178560, x, y, alpha, null, reverse));
				break;
			}
			case 14:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[342],14, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 15:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[343],15, frame, 1494720, 368640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 16:
			{
				// Same numbers as types 14 and 21; only the __arraydataShort entry differs between
				// the three.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[344],16, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 19:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[347],19, frame, 253440, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 20:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[348],20, frame, 394560, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 21:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[349],21, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 23:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[351],23, frame, 610560, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 26:
			{
				// Every other type that calls initParams here passes a different __arraydataInt
				// entry; this one passes __arraydataInt[2]. Keep that in mind when copying a
				// neighbouring case.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[97],26, frame, 74880, 74880, 0, 0, x, y, alpha, Variables.__arraydataInt[2], reverse));
				// The parameters are applied to the sprite that was just appended, so this must
				// stay after the assignment above. Before it, Variables.groupElementIndex is still
				// null from the clearing step. When init is false, the sprite keeps whatever
				// CreateAnimatable set up.
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
				break;
			}
			case 27:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[80],27, frame, 100800, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
				break;
			}
			case 28:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[88],28, frame, 100800, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
				break;
			}
			case 29:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[87],29, frame, 92160, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
				break;
			}
			case 30:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[79],30, frame, 92160, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
				break;
			}
			case 31:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[81],31, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
				break;
			}
			case 32:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[82],32, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
				break;
			}
			case 33:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[83],33, frame, 95040, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
				break;
			}
			case 34:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[84],34, frame, 92160, 100800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
				break;
			}
			case 35:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[85],35, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
				break;
			}
			case 36:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[93],36, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
				break;
			}
			case 37:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[356],37, frame, 432000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 40:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[360],40, frame, 74880, 74880, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
				break;
			}
			case 41:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[361],41, frame, 172800, 1281600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 42:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[362],42, frame, 172800, 1298880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 43:
			{
				// Same numbers as type 37; only the __arraydataShort entry differs.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[363],43, frame, 432000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 44:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[364],44, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 45:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[365],45, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 46:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[366],46, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 47:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[367],47, frame, 95040, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 48:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[368],48, frame, 92160, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 49:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[369],49, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 50:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[370],50, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 51:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[371],51, frame, 92160, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 52:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[372],52, frame, 92160, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 53:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[373],53, frame, 100800, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 54:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[374],54, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 55:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[375],55, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 56:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[376],56, frame, 95040, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 57:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[377],57, frame, 92160, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 58:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[378],58, frame, 100800, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 59:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[379],59, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 60:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[380],60, frame, 72000, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 61:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[381],61, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 62:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[382],62, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 63:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[314],63, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 95:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[78],95, frame, 72000, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[27]);
				break;
			}
			case 97:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[139],97, frame, 5760, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
				break;
			}
			case 98:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[138],98, frame, 5760, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				// Types 97 and 98 take the same parameter row, __arraydataInt2D[53]. An edit to
				// that row changes both types.
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
				break;
			}
			case 100:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[305],100, frame, 293760, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 101:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[306],101, frame, 282240, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 102:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[179],102, frame, 28800, 28800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[68]);
				break;
			}
			case 105:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[178],105, frame, 288000, 288000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 107:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[140],107, frame, 2304000, 5760, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[54]);
				break;
			}
			case 115:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[86],115, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[35]);
				break;
			}
			case 116:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[89],116, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[38]);
				break;
			}
			case 117:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[90],117, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[39]);
				break;
			}
			case 118:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[91],118, frame, 95040, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[40]);
				break;
			}
			case 119:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[92],119, frame, 92160, 100800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[41]);
				break;
			}
			case 123:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[303],123, frame, 374400, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 124:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[317],124, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 125:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[311],125, frame, 406080, 351360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 126:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[309],126, frame, 155520, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 127:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[315],127, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 128:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[304],128, frame, 506880, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 129:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[302],129, frame, 812160, 662400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 130:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[300],130, frame, 184320, 66240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 131:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[318],131, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 132:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[319],132, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 133:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[320],133, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 135:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[157],135, frame, 907200, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 136:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[153],136, frame, 835200, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 137:
			{
				// Same numbers as type 41; only the __arraydataShort entry differs.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[152],137, frame, 172800, 1281600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 138:
			{
				// Same numbers as type 42; only the __arraydataShort entry differs.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[151],138, frame, 172800, 1298880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 139:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[161],139, frame, 149760, 316800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 140:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[163],140, frame, 149760, 316800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 141:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[166],141, frame, 152640, 374400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 142:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[164],142, frame, 152640, 313920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 143:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[168],143, frame, 636480, 282240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 145:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[96],145, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 146:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[170],146, frame, 780480, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 147:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[169],147, frame, 155520, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 148:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[394],148, frame, 190080, 152640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 149:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[95],149, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 150:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[392],150, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 151:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[391],151, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 152:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[94],152, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 153:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[288],153, frame, 619200, 619200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 154:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[390],154, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 155:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[325],155, frame, 118080, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 156:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[326],156, frame, 86400, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 157:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[327],157, frame, 86400, 86400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 158:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[142],158, frame, 37440, 40320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 161:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[148],161, frame, 86400, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 162:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[147],162, frame, 86400, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 163:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[149],163, frame, 230400, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 164:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[165],164, frame, 97920, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 165:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[146],165, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 166:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[292],166, frame, 115200, 115200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 167:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[293],167, frame, 86400, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 168:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[295],168, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 169:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[294],169, frame, 66240, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 171:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[323],171, frame, 374400, 236160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 173:
			{
				// Types 173 and 305 both pass __arraydataInt[11], with parameter rows 60 and 11
				// respectively.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[167],173, frame, 95040, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[11], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[60]);
				break;
			}
			case 175:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[285],175, frame, 757440, 279360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 176:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[286],176, frame, 898560, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 177:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[287],177, frame, 653760, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 178:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[284],178, frame, 645120, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 179:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[279],179, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 181:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[55],181, frame, 1503360, 1071360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 190:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[290],190, frame, 371520, 236160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 191:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[143],191, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 192:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[162],192, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 193:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[249],193, frame, 768960, 144000, 362880, 0, x, y, alpha, null, reverse));
				break;
			}
			case 194:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[283],194, frame, 95040, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 199:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[196],199, frame, 100800, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 206:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[245],206, frame, 748800, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 208:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[246],208, frame, 181440, 204480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 209:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[198],209, frame, 95040, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 212:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[189],212, frame, 288000, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 214:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[190],214, frame, 288000, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 216:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[183],216, frame, 192960, 216000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 217:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[241],217, frame, 1082880, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 218:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[191],218, frame, 164160, 164160, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[74]);
				break;
			}
			case 220:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[240],220, frame, 1275840, 840960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 222:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[251],222, frame, 184320, 187200, 83520, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 223:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[201],223, frame, 1304640, 619200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 226:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[239],226, frame, 1414080, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 229:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[186],229, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 231:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[195],231, frame, 201600, 201600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 232:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[204],232, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 233:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[236],233, frame, 679680, 129600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 236:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[194],236, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 237:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[192],237, frame, 1275840, 584640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 238:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[264],238, frame, 849600, 141120, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[95]);
				break;
			}
			case 239:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[250],239, frame, 184320, 187200, 86400, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 240:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[397],240, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 242:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[238],242, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 243:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[145],243, frame, 37440, 40320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 244:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[144],244, frame, 28800, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 245:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[141],245, frame, 28800, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 246:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[324],246, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 247:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[301],247, frame, 685440, 662400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 252:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[182],252, frame, 2304000, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[71]);
				break;
			}
			case 253:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[104],253, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 254:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[105],254, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				// Types 253, 254 and 256 share these numbers and differ only in the
				// __arraydataShort entry.
				break;
			}
			case 256:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[106],256, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 258:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[108],258, frame, 711360, 573120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 259:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[107],259, frame, 144000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 260:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[100],260, frame, 92160, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 263:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[113],263, frame, 599040, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 265:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[121],265, frame, 282240, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 266:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[122],266, frame, 282240, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 267:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[123],267, frame, 403200, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 268:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[124],268, frame, 673920, 339840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 269:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[117],269, frame, 345600, 216000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 270:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[118],270, frame, 273600, 218880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 271:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[119],271, frame, 426240, 339840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 272:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[120],272, frame, 576000, 305280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 274:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[115],274, frame, 95040, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 275:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[102],275, frame, 112320, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 278:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[135],278, frame, 342720, 391680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 280:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[134],280, frame, 328320, 345600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 281:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[109],281, frame, 1267200, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 283:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[133],283, frame, 302400, 302400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 284:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[130],284, frame, 253440, 247680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 285:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[131],285, frame, 377280, 371520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 286:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[132],286, frame, 492480, 480960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 287:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[125],287, frame, 368640, 213120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 288:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[126],288, frame, 486720, 371520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 289:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[127],289, frame, 489600, 446400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 290:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[128],290, frame, 573120, 440640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 291:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[99],291, frame, 400320, 244800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 293:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[114],293, frame, 803520, 285120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 295:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[248],295, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 304:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[103],304, frame, 161280, 489600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 305:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[39],305, frame, 725760, 385920, 0, 0, x, y, alpha, Variables.__arraydataInt[11], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[11]);
				break;
			}
			case 306:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[389],306, frame, 172800, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 311:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[70],311, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 312:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[71],312, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 313:
			{
				// Same numbers as types 312 and 368; each edit has to be made in all three cases
				// if they are meant to stay alike.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[73],313, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 314:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[76],314, frame, 233280, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 315:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[262],315, frame, 555840, 149760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 316:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[255],316, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 317:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[256],317, frame, 227520, 190080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 318:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[257],318, frame, 227520, 207360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 319:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[258],319, frame, 815040, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 324:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[224],324, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 326:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[222],326, frame, 1054080, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 327:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[219],327, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 329:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[261],329, frame, 478080, 123840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 335:
			{
				// Types 335 and 347 both pass __arraydataInt[10], but each has its own parameter
				// row (80 and 85).
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[211],335, frame, 1434240, 950400, 0, 0, x, y, alpha, Variables.__arraydataInt[10], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[80]);
				break;
			}
			case 337:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[218],337, frame, 544320, 331200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 338:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[217],338, frame, 529920, 175680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 339:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[216],339, frame, 607680, 262080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 340:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[214],340, frame, 120960, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 341:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[215],341, frame, 547200, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 342:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[213],342, frame, 120960, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 343:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[184],343, frame, 1065600, 645120, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[72]);
				break;
			}
			case 345:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[187],345, frame, 236160, 204480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 346:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[65],346, frame, 72000, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 347:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[231],347, frame, 1503360, 1071360, 0, 0, x, y, alpha, Variables.__arraydataInt[10], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[85]);
				break;
			}
			case 348:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[232],348, frame, 564480, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 349:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[233],349, frame, 509760, 118080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 350:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[234],350, frame, 498240, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 351:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[235],351, frame, 633600, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 353:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[229],353, frame, 400320, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 354:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[230],354, frame, 633600, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 355:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[226],355, frame, 1140480, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 356:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[228],356, frame, 169920, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 358:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[289],358, frame, 596160, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 360:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[280],360, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 361:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[278],361, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 362:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[281],362, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 365:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[225],365, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 366:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[154],366, frame, 679680, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 367:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[158],367, frame, 679680, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 368:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[75],368, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 370:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[221],370, frame, 207360, 210240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 371:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[202],371, frame, 1465920, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 372:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[203],372, frame, 1679040, 175680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 373:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[307],373, frame, 388800, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 374:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[208],374, frame, 230400, 264960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 375:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[210],375, frame, 230400, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 376:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[209],376, frame, 230400, 241920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 377:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[308],377, frame, 504000, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 384:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[205],384, frame, 1434240, 979200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 385:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[206],385, frame, 633600, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 386:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[51],386, frame, 115200, 115200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 389:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[247],389, frame, 2292480, 1376640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 390:
			{
				// This case pairs __arraydataInt[13] with the parameter row __arraydataInt2D[13].
				// No other case uses either entry.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[44],390, frame, 256320, 302400, 129600, 178560, x, y, alpha, Variables.__arraydataInt[13], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[13]);
				break;
			}
			case 392:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[47],392, frame, 1998720, 642240, 1022400, 316800, x, y, alpha, null, reverse));
				break;
			}
			case 393:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[43],393, frame, 250560, 164160, 123840, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 394:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[48],394, frame, 259200, 273600, 129600, 135360, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[15]);
				break;
			}
			case 395:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[52],395, frame, 385920, 155520, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[17]);
				break;
			}
			case 396:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[53],396, frame, 190080, 190080, 92160, 95040, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[18]);
				break;
			}
			case 397:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[54],397, frame, 377280, 221760, 46080, 46080, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[19]);
				break;
			}
			case 398:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[46],398, frame, 288000, 5760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 400:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[49],400, frame, 443520, 152640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 402:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[45],402, frame, 239040, 224640, 118080, 89280, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[14]);
				break;
			}
			case 403:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[41],403, frame, 167040, 195840, 86400, 112320, x, y, alpha, null, reverse));
				break;
			}
			case 404:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[62],404, frame, 838080, 216000, 417600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 405:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[57],405, frame, 547200, 299520, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[21]);
				break;
			}
			case 406:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[58],406, frame, 279360, 66240, 23040, 40320, x, y, alpha, null, reverse));
				break;
			}
			case 407:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[59],407, frame, 308160, 66240, 25920, 37440, x, y, alpha, null, reverse));
				break;
			}
			case 408:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[60],408, frame, 319680, 129600, 46080, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 410:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[63],410, frame, 184320, 187200, 86400, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 413:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[35],413, frame, 264960, 267840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 414:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[36],414, frame, 195840, 334080, 92160, 319680, x, y, alpha, null, reverse));
				break;
			}
			case 415:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[31],415, frame, 840960, 118080, 429120, 0, x, y, alpha, null, reverse));
				break;
			}
			case 416:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[32],416, frame, 1411200, 118080, 708480, 0, x, y, alpha, null, reverse));
				break;
			}
			case 417:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[26],417, frame, 1152000, 86400, 576000, 0, x, y, alpha, null, reverse));
				break;
			}
			case 419:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[29],419, frame, 630720, 446400, 0, 37440, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[7]);
				break;
			}
			case 420:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[22],420, frame, 1324800, 69120, 662400, 0, x, y, alpha, null, reverse));
				break;
			}
			case 421:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[25],421, frame, 1152000, 72000, 576000, 0, x, y, alpha, null, reverse));
				break;
			}
			case 422:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[150],422, frame, 840960, 109440, 279360, 46080, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[55]);
				break;
			}
			case 424:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[21],424, frame, 483840, 489600, 221760, 233280, x, y, alpha, null, reverse));
				break;
			}
			case 425:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[393],425, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 427:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[398],427, frame, 1411200, 138240, 705600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 428:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[388],428, frame, 440640, 728640, 195840, 190080, x, y, alpha, null, reverse));
				break;
			}
			case 430:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[185],430, frame, 443520, 207360, 221760, 0, x, y, alpha, null, reverse));
				break;
			}
			case 432:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[30],432, frame, 213120, 250560, 72000, 241920, x, y, alpha, null, reverse));
				break;
			}
			case 433:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[34],433, frame, 777600, 351360, 311040, 115200, x, y, alpha, null, reverse));
				break;
			}
			case 435:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[23],435, frame, 256320, 302400, 126720, 0, x, y, alpha, null, reverse));
				break;
			}
			case 436:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[24],436, frame, 190080, 192960, 83520, 97920, x, y, alpha, null, reverse));
				break;
			}
			case 437:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[273],437, frame, 725760, 334080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 438:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[276],438, frame, 187200, 161280, 169920, 28800, x, y, alpha, null, reverse));
				break;
			}
			case 439:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[270],439, frame, 1059840, 152640, 529920, 0, x, y, alpha, null, reverse));
				break;
			}
			case 440:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[272],440, frame, 599040, 195840, 299520, 0, x, y, alpha, null, reverse));
				break;
			}
			case 441:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[271],441, frame, 1267200, 489600, 633600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 442:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[274],442, frame, 342720, 400320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 443:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[275],443, frame, 92160, 123840, 46080, 195840, x, y, alpha, null, reverse));
				break;
			}
			case 444:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[267],444, frame, 1068480, 164160, 532800, 0, x, y, alpha, null, reverse));
				break;
			}
			case 445:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[268],445, frame, 846720, 112320, 423360, 0, x, y, alpha, null, reverse));
				break;
			}
			case 447:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[72],447, frame, 910080, 112320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 448:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[74],448, frame, 1235520, 112320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 449:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[27],449, frame, 86400, 89280, 43200, 43200, x, y, alpha, null, reverse));
				break;
			}
			case 451:
			{
				// Same numbers as type 393; only the __arraydataShort entry differs.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[42],451, frame, 250560, 164160, 123840, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 452:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[77],452, frame, 2062080, 434880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 455:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[263],455, frame, 930240, 25920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 456:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[20],456, frame, 172800, 167040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 457:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[15],457, frame, 92160, 86400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 458:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[18],458, frame, 233280, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 464:
			{
				// This case pairs __arraydataInt[5] with __arraydataInt2D[5]. Both entries are
				// used only here.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[17],464, frame, 339840, 342720, 0, 0, x, y, alpha, Variables.__arraydataInt[5], reverse));
				if ( init )
					Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[5]);
				break;
			}
			case 466:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[19],466, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 469:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[385],469, frame, 80640, 80640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 470:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[386],470, frame, 109440, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 471:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[387],471, frame, 164160, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 472:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[14],472, frame, 1094400, 360000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 473:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[13],473, frame, 86400, 28800, 0, 14400, x, y, alpha, null, reverse));
				break;
			}
			case 475:
			{
				// This is the only case that passes a negative value in this position. It is
				// handed to CreateAnimatable unchanged.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[396],475, frame, 509760, 331200, -57600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 476:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[12],476, frame, 20160, 20160, 8640, 8640, x, y, alpha, null, reverse));
				break;
			}
			case 479:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[8],479, frame, 2304000, 979200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 480:
			{
				// Same numbers as type 8; only the __arraydataShort entry differs. A change to
				// these numbers for one type does not reach the other.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[7],480, frame, 1166400, 51840, 0, 25920, x, y, alpha, null, reverse));
				break;
			}
			case 482:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[10],482, frame, 610560, 316800, 282240, 305280, x, y, alpha, null, reverse));
				break;
			}
			case 483:
			{
				// Same numbers as type 473; only the __arraydataShort entry differs.
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[6],483, frame, 86400, 28800, 0, 14400, x, y, alpha, null, reverse));
				break;
			}
			case 484:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[9],484, frame, 509760, 331200, 239040, 305280, x, y, alpha, null, reverse));
				break;
			}
			case 489:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[64],489, frame, 144000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 491:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[2],491, frame, 797760, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 493:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[1],493, frame, 417600, 417600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 494:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[399],494, frame, 149760, 149760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 495:
			{
				Variables.groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[0],495, frame, 1126080, 262080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
            default:
            {
                // Any type number with no case here gives null at once. This return is reached
                // before the restore step at the end of the method.
                return null;
            }
        }
        // The new sprite has to be read out of the shared slot before the restore on the next
        // line. Otherwise the method would hand back the caller's element instead of the sprite it
        // just built.
        BasicSprite result = Variables.groupElementIndex;
        Variables.groupElementIndex = original;
        return result;
    }
    
}
