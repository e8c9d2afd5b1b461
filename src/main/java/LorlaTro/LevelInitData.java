package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import LorlaTro.tools.SpriteCollection;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;
import LorlaTro.tools.Actions;
import LorlaTro.tools.ConstantTiledBackground;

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
     * on myManager.append. All work passes through the static Variables.groupElement, so
     * calls that overlap would see each other's value. If building or appending throws, the
     * restore at the end is skipped, and the slot is left holding null or the new sprite. The init
     * flag only matters for types whose case passes a parameter array and calls initParams; for
     * every other type it is ignored.
     */
    public static BasicSprite createAnimatableSprite(final int type, final int x, final int y, final int alpha,final boolean reverse,int frame,boolean init) {
        // the current group element is kept aside and restored once the new sprite is built
        BasicSprite original = Variables.groupElement;
        // Clearing the shared slot before the switch is what makes type -2 return null. Without
        // it, the value read back at the end would be the caller's own element rather than
        // nothing.
        Variables.groupElement=null;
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
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[332],4, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 8:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[336],8, frame, 1166400, 51840, 0, 25920, x, y, alpha, null, reverse));
				break;
			}
			case 9:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[337],9, frame, 610560, 322560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 11:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[339],11, frame, 400320, 403200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 12:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[340],12, frame, 624960, 630720, 311040, 313920, x, y, alpha, null, reverse));
				break;
			}
			case 13:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[341],13, frame, 400320, 397440, 181440, 178560, x, y, alpha, null, reverse));
				break;
			}
			case 14:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[342],14, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 15:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[343],15, frame, 1494720, 368640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 16:
			{
				// Same numbers as types 14 and 21; only the __arraydataShort entry differs between
				// the three.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[344],16, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 19:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[347],19, frame, 253440, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 20:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[348],20, frame, 394560, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 21:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[349],21, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 23:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[351],23, frame, 610560, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 26:
			{
				// Every other type that calls initParams here passes a different __arraydataInt
				// entry; this one passes __arraydataInt[2]. Keep that in mind when copying a
				// neighbouring case.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[97],26, frame, 74880, 74880, 0, 0, x, y, alpha, Variables.__arraydataInt[2], reverse));
				// The parameters are applied to the sprite that was just appended, so this must
				// stay after the assignment above. Before it, Variables.groupElement is still
				// null from the clearing step. When init is false, the sprite keeps whatever
				// CreateAnimatable set up.
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
				break;
			}
			case 27:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[80],27, frame, 100800, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
				break;
			}
			case 28:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[88],28, frame, 100800, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
				break;
			}
			case 29:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[87],29, frame, 92160, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
				break;
			}
			case 30:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[79],30, frame, 92160, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
				break;
			}
			case 31:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[81],31, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
				break;
			}
			case 32:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[82],32, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
				break;
			}
			case 33:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[83],33, frame, 95040, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
				break;
			}
			case 34:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[84],34, frame, 92160, 100800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
				break;
			}
			case 35:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[85],35, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
				break;
			}
			case 36:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[93],36, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
				break;
			}
			case 37:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[356],37, frame, 432000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 40:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[360],40, frame, 74880, 74880, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
				break;
			}
			case 41:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[361],41, frame, 172800, 1281600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 42:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[362],42, frame, 172800, 1298880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 43:
			{
				// Same numbers as type 37; only the __arraydataShort entry differs.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[363],43, frame, 432000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 44:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[364],44, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 45:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[365],45, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 46:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[366],46, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 47:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[367],47, frame, 95040, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 48:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[368],48, frame, 92160, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 49:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[369],49, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 50:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[370],50, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 51:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[371],51, frame, 92160, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 52:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[372],52, frame, 92160, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 53:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[373],53, frame, 100800, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 54:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[374],54, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 55:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[375],55, frame, 89280, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 56:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[376],56, frame, 95040, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 57:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[377],57, frame, 92160, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 58:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[378],58, frame, 100800, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 59:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[379],59, frame, 72000, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 60:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[380],60, frame, 72000, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 61:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[381],61, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 62:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[382],62, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 63:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[314],63, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 95:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[78],95, frame, 72000, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[27]);
				break;
			}
			case 97:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[139],97, frame, 5760, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
				break;
			}
			case 98:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[138],98, frame, 5760, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				// Types 97 and 98 take the same parameter row, __arraydataInt2D[53]. An edit to
				// that row changes both types.
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
				break;
			}
			case 100:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[305],100, frame, 293760, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 101:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[306],101, frame, 282240, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 102:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[179],102, frame, 28800, 28800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[68]);
				break;
			}
			case 105:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[178],105, frame, 288000, 288000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 107:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[140],107, frame, 2304000, 5760, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[54]);
				break;
			}
			case 115:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[86],115, frame, 72000, 89280, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[35]);
				break;
			}
			case 116:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[89],116, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[38]);
				break;
			}
			case 117:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[90],117, frame, 89280, 72000, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[39]);
				break;
			}
			case 118:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[91],118, frame, 95040, 92160, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[40]);
				break;
			}
			case 119:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[92],119, frame, 92160, 100800, 0, 0, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[41]);
				break;
			}
			case 123:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[303],123, frame, 374400, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 124:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[317],124, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 125:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[311],125, frame, 406080, 351360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 126:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[309],126, frame, 155520, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 127:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[315],127, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 128:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[304],128, frame, 506880, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 129:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[302],129, frame, 812160, 662400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 130:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[300],130, frame, 184320, 66240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 131:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[318],131, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 132:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[319],132, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 133:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[320],133, frame, 135360, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 135:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[157],135, frame, 907200, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 136:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[153],136, frame, 835200, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 137:
			{
				// Same numbers as type 41; only the __arraydataShort entry differs.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[152],137, frame, 172800, 1281600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 138:
			{
				// Same numbers as type 42; only the __arraydataShort entry differs.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[151],138, frame, 172800, 1298880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 139:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[161],139, frame, 149760, 316800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 140:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[163],140, frame, 149760, 316800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 141:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[166],141, frame, 152640, 374400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 142:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[164],142, frame, 152640, 313920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 143:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[168],143, frame, 636480, 282240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 145:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[96],145, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 146:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[170],146, frame, 780480, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 147:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[169],147, frame, 155520, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 148:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[394],148, frame, 190080, 152640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 149:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[95],149, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 150:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[392],150, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 151:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[391],151, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 152:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[94],152, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 153:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[288],153, frame, 619200, 619200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 154:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[390],154, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 155:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[325],155, frame, 118080, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 156:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[326],156, frame, 86400, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 157:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[327],157, frame, 86400, 86400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 158:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[142],158, frame, 37440, 40320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 161:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[148],161, frame, 86400, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 162:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[147],162, frame, 86400, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 163:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[149],163, frame, 230400, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 164:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[165],164, frame, 97920, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 165:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[146],165, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 166:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[292],166, frame, 115200, 115200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 167:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[293],167, frame, 86400, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 168:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[295],168, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 169:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[294],169, frame, 66240, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 171:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[323],171, frame, 374400, 236160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 173:
			{
				// Types 173 and 305 both pass __arraydataInt[11], with parameter rows 60 and 11
				// respectively.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[167],173, frame, 95040, 95040, 0, 0, x, y, alpha, Variables.__arraydataInt[11], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[60]);
				break;
			}
			case 175:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[285],175, frame, 757440, 279360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 176:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[286],176, frame, 898560, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 177:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[287],177, frame, 653760, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 178:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[284],178, frame, 645120, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 179:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[279],179, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 181:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[55],181, frame, 1503360, 1071360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 190:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[290],190, frame, 371520, 236160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 191:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[143],191, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 192:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[162],192, frame, 74880, 77760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 193:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[249],193, frame, 768960, 144000, 362880, 0, x, y, alpha, null, reverse));
				break;
			}
			case 194:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[283],194, frame, 95040, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 199:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[196],199, frame, 100800, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 206:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[245],206, frame, 748800, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 208:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[246],208, frame, 181440, 204480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 209:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[198],209, frame, 95040, 103680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 212:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[189],212, frame, 288000, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 214:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[190],214, frame, 288000, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 216:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[183],216, frame, 192960, 216000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 217:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[241],217, frame, 1082880, 89280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 218:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[191],218, frame, 164160, 164160, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[74]);
				break;
			}
			case 220:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[240],220, frame, 1275840, 840960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 222:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[251],222, frame, 184320, 187200, 83520, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 223:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[201],223, frame, 1304640, 619200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 226:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[239],226, frame, 1414080, 178560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 229:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[186],229, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 231:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[195],231, frame, 201600, 201600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 232:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[204],232, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 233:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[236],233, frame, 679680, 129600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 236:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[194],236, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 237:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[192],237, frame, 1275840, 584640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 238:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[264],238, frame, 849600, 141120, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[95]);
				break;
			}
			case 239:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[250],239, frame, 184320, 187200, 86400, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 240:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[397],240, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 242:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[238],242, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 243:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[145],243, frame, 37440, 40320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 244:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[144],244, frame, 28800, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 245:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[141],245, frame, 28800, 31680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 246:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[324],246, frame, 138240, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 247:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[301],247, frame, 685440, 662400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 252:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[182],252, frame, 2304000, 1382400, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[71]);
				break;
			}
			case 253:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[104],253, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 254:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[105],254, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				// Types 253, 254 and 256 share these numbers and differ only in the
				// __arraydataShort entry.
				break;
			}
			case 256:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[106],256, frame, 676800, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 258:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[108],258, frame, 711360, 573120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 259:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[107],259, frame, 144000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 260:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[100],260, frame, 92160, 92160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 263:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[113],263, frame, 599040, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 265:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[121],265, frame, 282240, 155520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 266:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[122],266, frame, 282240, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 267:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[123],267, frame, 403200, 276480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 268:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[124],268, frame, 673920, 339840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 269:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[117],269, frame, 345600, 216000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 270:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[118],270, frame, 273600, 218880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 271:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[119],271, frame, 426240, 339840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 272:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[120],272, frame, 576000, 305280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 274:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[115],274, frame, 95040, 95040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 275:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[102],275, frame, 112320, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 278:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[135],278, frame, 342720, 391680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 280:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[134],280, frame, 328320, 345600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 281:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[109],281, frame, 1267200, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 283:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[133],283, frame, 302400, 302400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 284:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[130],284, frame, 253440, 247680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 285:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[131],285, frame, 377280, 371520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 286:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[132],286, frame, 492480, 480960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 287:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[125],287, frame, 368640, 213120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 288:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[126],288, frame, 486720, 371520, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 289:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[127],289, frame, 489600, 446400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 290:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[128],290, frame, 573120, 440640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 291:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[99],291, frame, 400320, 244800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 293:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[114],293, frame, 803520, 285120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 295:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[248],295, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 304:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[103],304, frame, 161280, 489600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 305:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[39],305, frame, 725760, 385920, 0, 0, x, y, alpha, Variables.__arraydataInt[11], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[11]);
				break;
			}
			case 306:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[389],306, frame, 172800, 172800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 311:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[70],311, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 312:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[71],312, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 313:
			{
				// Same numbers as types 312 and 368; each edit has to be made in all three cases
				// if they are meant to stay alike.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[73],313, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 314:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[76],314, frame, 233280, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 315:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[262],315, frame, 555840, 149760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 316:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[255],316, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 317:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[256],317, frame, 227520, 190080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 318:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[257],318, frame, 227520, 207360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 319:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[258],319, frame, 815040, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 324:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[224],324, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 326:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[222],326, frame, 1054080, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 327:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[219],327, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 329:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[261],329, frame, 478080, 123840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 335:
			{
				// Types 335 and 347 both pass __arraydataInt[10], but each has its own parameter
				// row (80 and 85).
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[211],335, frame, 1434240, 950400, 0, 0, x, y, alpha, Variables.__arraydataInt[10], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[80]);
				break;
			}
			case 337:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[218],337, frame, 544320, 331200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 338:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[217],338, frame, 529920, 175680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 339:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[216],339, frame, 607680, 262080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 340:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[214],340, frame, 120960, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 341:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[215],341, frame, 547200, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 342:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[213],342, frame, 120960, 357120, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 343:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[184],343, frame, 1065600, 645120, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[72]);
				break;
			}
			case 345:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[187],345, frame, 236160, 204480, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 346:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[65],346, frame, 72000, 72000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 347:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[231],347, frame, 1503360, 1071360, 0, 0, x, y, alpha, Variables.__arraydataInt[10], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[85]);
				break;
			}
			case 348:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[232],348, frame, 564480, 146880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 349:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[233],349, frame, 509760, 118080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 350:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[234],350, frame, 498240, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 351:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[235],351, frame, 633600, 187200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 353:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[229],353, frame, 400320, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 354:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[230],354, frame, 633600, 138240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 355:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[226],355, frame, 1140480, 135360, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 356:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[228],356, frame, 169920, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 358:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[289],358, frame, 596160, 126720, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 360:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[280],360, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 361:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[278],361, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 362:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[281],362, frame, 2304000, 1382400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 365:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[225],365, frame, 192960, 195840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 366:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[154],366, frame, 679680, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 367:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[158],367, frame, 679680, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 368:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[75],368, frame, 388800, 394560, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 370:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[221],370, frame, 207360, 210240, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 371:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[202],371, frame, 1465920, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 372:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[203],372, frame, 1679040, 175680, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 373:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[307],373, frame, 388800, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 374:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[208],374, frame, 230400, 264960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 375:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[210],375, frame, 230400, 230400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 376:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[209],376, frame, 230400, 241920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 377:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[308],377, frame, 504000, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 384:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[205],384, frame, 1434240, 979200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 385:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[206],385, frame, 633600, 100800, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 386:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[51],386, frame, 115200, 115200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 389:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[247],389, frame, 2292480, 1376640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 390:
			{
				// This case pairs __arraydataInt[13] with the parameter row __arraydataInt2D[13].
				// No other case uses either entry.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[44],390, frame, 256320, 302400, 129600, 178560, x, y, alpha, Variables.__arraydataInt[13], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[13]);
				break;
			}
			case 392:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[47],392, frame, 1998720, 642240, 1022400, 316800, x, y, alpha, null, reverse));
				break;
			}
			case 393:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[43],393, frame, 250560, 164160, 123840, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 394:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[48],394, frame, 259200, 273600, 129600, 135360, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[15]);
				break;
			}
			case 395:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[52],395, frame, 385920, 155520, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[17]);
				break;
			}
			case 396:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[53],396, frame, 190080, 190080, 92160, 95040, x, y, alpha, Variables.__arraydataInt[3], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[18]);
				break;
			}
			case 397:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[54],397, frame, 377280, 221760, 46080, 46080, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[19]);
				break;
			}
			case 398:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[46],398, frame, 288000, 5760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 400:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[49],400, frame, 443520, 152640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 402:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[45],402, frame, 239040, 224640, 118080, 89280, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[14]);
				break;
			}
			case 403:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[41],403, frame, 167040, 195840, 86400, 112320, x, y, alpha, null, reverse));
				break;
			}
			case 404:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[62],404, frame, 838080, 216000, 417600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 405:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[57],405, frame, 547200, 299520, 0, 0, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[21]);
				break;
			}
			case 406:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[58],406, frame, 279360, 66240, 23040, 40320, x, y, alpha, null, reverse));
				break;
			}
			case 407:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[59],407, frame, 308160, 66240, 25920, 37440, x, y, alpha, null, reverse));
				break;
			}
			case 408:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[60],408, frame, 319680, 129600, 46080, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 410:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[63],410, frame, 184320, 187200, 86400, 83520, x, y, alpha, null, reverse));
				break;
			}
			case 413:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[35],413, frame, 264960, 267840, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 414:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[36],414, frame, 195840, 334080, 92160, 319680, x, y, alpha, null, reverse));
				break;
			}
			case 415:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[31],415, frame, 840960, 118080, 429120, 0, x, y, alpha, null, reverse));
				break;
			}
			case 416:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[32],416, frame, 1411200, 118080, 708480, 0, x, y, alpha, null, reverse));
				break;
			}
			case 417:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[26],417, frame, 1152000, 86400, 576000, 0, x, y, alpha, null, reverse));
				break;
			}
			case 419:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[29],419, frame, 630720, 446400, 0, 37440, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[7]);
				break;
			}
			case 420:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[22],420, frame, 1324800, 69120, 662400, 0, x, y, alpha, null, reverse));
				break;
			}
			case 421:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[25],421, frame, 1152000, 72000, 576000, 0, x, y, alpha, null, reverse));
				break;
			}
			case 422:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[150],422, frame, 840960, 109440, 279360, 46080, x, y, alpha, Variables.__arraydataInt[1], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[55]);
				break;
			}
			case 424:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[21],424, frame, 483840, 489600, 221760, 233280, x, y, alpha, null, reverse));
				break;
			}
			case 425:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[393],425, frame, 74880, 74880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 427:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[398],427, frame, 1411200, 138240, 705600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 428:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[388],428, frame, 440640, 728640, 195840, 190080, x, y, alpha, null, reverse));
				break;
			}
			case 430:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[185],430, frame, 443520, 207360, 221760, 0, x, y, alpha, null, reverse));
				break;
			}
			case 432:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[30],432, frame, 213120, 250560, 72000, 241920, x, y, alpha, null, reverse));
				break;
			}
			case 433:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[34],433, frame, 777600, 351360, 311040, 115200, x, y, alpha, null, reverse));
				break;
			}
			case 435:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[23],435, frame, 256320, 302400, 126720, 0, x, y, alpha, null, reverse));
				break;
			}
			case 436:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[24],436, frame, 190080, 192960, 83520, 97920, x, y, alpha, null, reverse));
				break;
			}
			case 437:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[273],437, frame, 725760, 334080, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 438:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[276],438, frame, 187200, 161280, 169920, 28800, x, y, alpha, null, reverse));
				break;
			}
			case 439:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[270],439, frame, 1059840, 152640, 529920, 0, x, y, alpha, null, reverse));
				break;
			}
			case 440:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[272],440, frame, 599040, 195840, 299520, 0, x, y, alpha, null, reverse));
				break;
			}
			case 441:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[271],441, frame, 1267200, 489600, 633600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 442:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[274],442, frame, 342720, 400320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 443:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[275],443, frame, 92160, 123840, 46080, 195840, x, y, alpha, null, reverse));
				break;
			}
			case 444:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[267],444, frame, 1068480, 164160, 532800, 0, x, y, alpha, null, reverse));
				break;
			}
			case 445:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[268],445, frame, 846720, 112320, 423360, 0, x, y, alpha, null, reverse));
				break;
			}
			case 447:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[72],447, frame, 910080, 112320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 448:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[74],448, frame, 1235520, 112320, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 449:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[27],449, frame, 86400, 89280, 43200, 43200, x, y, alpha, null, reverse));
				break;
			}
			case 451:
			{
				// Same numbers as type 393; only the __arraydataShort entry differs.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[42],451, frame, 250560, 164160, 123840, 80640, x, y, alpha, null, reverse));
				break;
			}
			case 452:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[77],452, frame, 2062080, 434880, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 455:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[263],455, frame, 930240, 25920, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 456:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[20],456, frame, 172800, 167040, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 457:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[15],457, frame, 92160, 86400, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 458:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[18],458, frame, 233280, 233280, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 464:
			{
				// This case pairs __arraydataInt[5] with __arraydataInt2D[5]. Both entries are
				// used only here.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[17],464, frame, 339840, 342720, 0, 0, x, y, alpha, Variables.__arraydataInt[5], reverse));
				if ( init )
					Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[5]);
				break;
			}
			case 466:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[19],466, frame, 190080, 192960, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 469:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[385],469, frame, 80640, 80640, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 470:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[386],470, frame, 109440, 109440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 471:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[387],471, frame, 164160, 164160, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 472:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[14],472, frame, 1094400, 360000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 473:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[13],473, frame, 86400, 28800, 0, 14400, x, y, alpha, null, reverse));
				break;
			}
			case 475:
			{
				// This is the only case that passes a negative value in this position. It is
				// handed to CreateAnimatable unchanged.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[396],475, frame, 509760, 331200, -57600, 0, x, y, alpha, null, reverse));
				break;
			}
			case 476:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[12],476, frame, 20160, 20160, 8640, 8640, x, y, alpha, null, reverse));
				break;
			}
			case 479:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[8],479, frame, 2304000, 979200, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 480:
			{
				// Same numbers as type 8; only the __arraydataShort entry differs. A change to
				// these numbers for one type does not reach the other.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[7],480, frame, 1166400, 51840, 0, 25920, x, y, alpha, null, reverse));
				break;
			}
			case 482:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[10],482, frame, 610560, 316800, 282240, 305280, x, y, alpha, null, reverse));
				break;
			}
			case 483:
			{
				// Same numbers as type 473; only the __arraydataShort entry differs.
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[6],483, frame, 86400, 28800, 0, 14400, x, y, alpha, null, reverse));
				break;
			}
			case 484:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[9],484, frame, 509760, 331200, 239040, 305280, x, y, alpha, null, reverse));
				break;
			}
			case 489:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[64],489, frame, 144000, 144000, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 491:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[2],491, frame, 797760, 181440, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 493:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[1],493, frame, 417600, 417600, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 494:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[399],494, frame, 149760, 149760, 0, 0, x, y, alpha, null, reverse));
				break;
			}
			case 495:
			{
				Variables.groupElement = myManager.append(BasicSprite.CreateAnimatable(Variables.__arraydataShort[0],495, frame, 1126080, 262080, 0, 0, x, y, alpha, null, reverse));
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
        BasicSprite result = Variables.groupElement;
        Variables.groupElement = original;
        return result;
    }
    

/**
 * All members are static, so callers use this class without an instance. The sprite being built is
 * handed around through the shared Variables.groupElement field rather than a local variable.
 */
    /**
     * Must refer to a GameManager before createCanvasOnlySprite is called with any listed id.
     * Every listed case calls append on it, so a null here throws NullPointerException. Id -2 and
     * ids with no case never touch it.
     */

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
        BasicSprite savedLast = Variables.groupElement;
        // Cleared so the caller's sprite can't come back as this call's result when no case
        // assigns one. Without this, id -2 would return whatever the caller had in the field
        // instead of null.
        Variables.groupElement = null;
        // Ids are sparse, and the table indices a case reads do not follow id order. No two cases
        // share an __arraydataShort or __arraydataInt2D entry. __arraydataInt entries are shared
        // widely: index 1 alone serves more than twenty ids. A new id needs its own case with its
        // own short and 2D entries.
        switch (id) {
            // Builds nothing: groupElement stays null from the clearing above, so the call
            // returns null once the field is put back below.
            case -2:
            break;

            // Every case follows this order. The appended sprite is stored in groupElement
            // first, and initParams is reached through that field, so the assignment must come
            // before the initParams call. From here until the field is put back, any code that
            // reads Variables.groupElement sees the new sprite rather than the caller's.
            // initParams also depends on append returning a sprite whose myCanvasManager is set; a
            // null there throws inside this method.
            case 3:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[331],
                        334080, 46080, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                // Optional per call: passing false leaves the canvas manager without this id's
                // __arraydataInt2D entry. Callers that set parameters another way rely on that.
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[113]);
                }
                break;

            case 5:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[333],
                        28800, 31680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[114]);
                }
                break;

            case 6:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[334],
                        80640, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[115]);
                }
                break;

            case 7:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[335],
                        2361600, 576000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[116]);
                }
                break;

            // The numeric arguments 144000, 144000, 0, 0 recur across many ids, such as 10, 17,
            // 22, 25, 64, 121 and 308. Those cases are told apart only by their table entries, so
            // they cannot be folded together by their constants.
            case 10:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[338],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[117]);
                }
                break;

            // Same numeric arguments and __arraydataInt entry (index 9) as id 10. Only the short
            // entry (345 against 338) and the 2D entry (118 against 117) differ.
            case 17:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[345],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[118]);
                }
                break;

            case 18:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[346],
                        311040, 92160, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[119]);
                }
                break;

            case 22:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[350],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[36], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                }
                break;

            case 25:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[355],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[41], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                }
                break;

            case 38:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[357],
                        216000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                }
                break;

            // Same numeric arguments and __arraydataInt entry as id 38. Only the short entry (358
            // against 357) and the 2D entry (123 against 122) differ.
            case 39:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[358],
                        216000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                }
                break;

            case 64:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[383],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[125]);
                }
                break;

            case 65:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[67],
                        161280, 109440, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                }
                break;

            case 79:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[298],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[104]);
                }
                break;

            case 81:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[321],
                        11520, 11520, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[110]);
                }
                break;

            case 96:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[310],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[106]);
                }
                break;

            case 99:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[316],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[109]);
                }
                break;

            case 103:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[299],
                        567360, 8640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[105]);
                }
                break;

            case 109:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[296],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[25], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[102]);
                }
                break;

            case 111:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[312],
                        57600, 40320, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[107]);
                }
                break;

            case 113:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[322],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[111]);
                }
                break;

            // Reads the highest indices this method uses in __arraydataShort (402) and
            // __arraydataInt2D (140). Shrinking either table below those sizes breaks this id
            // first.
            case 114:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[402],
                        51840, 51840, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[140]);
                }
                break;

            case 120:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[297],
                        23040, 23040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[103]);
                }
                break;

            case 121:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[175],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[20], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[65]);
                }
                break;

            case 122:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[328],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[0], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[112]);
                }
                break;

            case 134:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[291],
                        172800, 63360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[101]);
                }
                break;

            case 144:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[156],
                        339840, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[57]);
                }
                break;

            case 159:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[177],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[67]);
                }
                break;

            case 170:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[171],
                        282240, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[61]);
                }
                break;

            case 172:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[176],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[66]);
                }
                break;

            case 174:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[159],
                        495360, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[58]);
                }
                break;

            case 180:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[174],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[19], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[64]);
                }
                break;

            case 182:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[68],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[15], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[25]);
                }
                break;

            case 184:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[282],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[18], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[100]);
                }
                break;

            case 189:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[155],
                        492480, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[56]);
                }
                break;

            case 204:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[199],
                        146880, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[77]);
                }
                break;

            case 205:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[193],
                        1370880, 126720, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[75]);
                }
                break;

            case 207:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[242],
                        1681920, 129600, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[87]);
                }
                break;

            case 211:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[197],
                        100800, 172800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[76]);
                }
                break;

            case 213:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[66],
                        144000, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[23]);
                }
                break;

            case 219:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[243],
                        437760, 207360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[88]);
                }
                break;

            case 221:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[244],
                        377280, 210240, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[89]);
                }
                break;

            case 228:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[200],
                        408960, 120960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[78]);
                }
                break;

            // One of only four ids whose third numeric argument is non-zero (645120). The others
            // are 429, 431 and 446; every remaining case passes 0 there.
            case 234:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[237],
                        1440000, 126720, 645120, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[86]);
                }
                break;

            case 241:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[160],
                        339840, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[59]);
                }
                break;

            case 257:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[98],
                        852480, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[17], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                }
                break;

            case 262:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[101],
                        403200, 103680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[45]);
                }
                break;

            case 273:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[116],
                        371520, 80640, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[49]);
                }
                break;

            case 279:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[129],
                        322560, 149760, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[50]);
                }
                break;

            case 282:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[110],
                        1200960, 538560, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[46]);
                }
                break;

            case 292:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[188],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[73]);
                }
                break;

            case 307:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[38],
                        2304000, 1382400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[10]);
                }
                break;

            case 308:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[40],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[12], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[12]);
                }
                break;

            case 320:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[254],
                        383040, 120960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[92]);
                }
                break;

            case 321:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[252],
                        1575360, 158400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[90]);
                }
                break;

            // Same numeric arguments (1584000, 264960, 0, 0) and __arraydataInt entry 1 as ids 292
            // and 357. The three differ only in their short entries (253, 188, 227) and 2D entries
            // (91, 73, 84).
            case 322:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[253],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[91]);
                }
                break;

            case 325:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[223],
                        1621440, 262080, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[83]);
                }
                break;

            case 328:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[260],
                        1584000, 437760, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[23], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[94]);
                }
                break;

            case 330:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[181],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[22], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[70]);
                }
                break;

            // Same numeric arguments (282240, 95040, 0, 0) and __arraydataInt entry 1 as id 170.
            // Only the short entry (172 against 171) and the 2D entry (62 against 61) differ.
            case 331:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[172],
                        282240, 95040, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[62]);
                }
                break;

            case 332:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[173],
                        365760, 92160, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[63]);
                }
                break;

            case 334:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[111],
                        1152000, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[47]);
                }
                break;

            case 336:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[212],
                        1696320, 446400, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[81]);
                }
                break;

            case 352:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[69],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[16], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[26]);
                }
                break;

            case 357:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[227],
                        1584000, 264960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[84]);
                }
                break;

            case 359:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[313],
                        28800, 28800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[11], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[108]);
                }
                break;

            case 363:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[5],
                        146880, 138240, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[2], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[2]);
                }
                break;

            case 369:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[220],
                        1578240, 840960, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[82]);
                }
                break;

            case 378:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[137],
                        236160, 285120, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[18], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[52]);
                }
                break;

            case 379:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[259],
                        1710720, 434880, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[93]);
                }
                break;

            // Same numeric arguments (1152000, 535680, 0, 0) and __arraydataInt entry 1 as id 334.
            // Only the short entry (112 against 111) and the 2D entry (48 against 47) differ.
            case 381:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[112],
                        1152000, 535680, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[48]);
                }
                break;

            case 387:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[207],
                        1607040, 213120, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[79]);
                }
                break;

            case 388:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[33],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[8]);
                }
                break;

            case 391:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[265],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[96]);
                }
                break;

            case 399:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[50],
                        878400, 169920, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[16]);
                }
                break;

            case 411:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[61],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[22]);
                }
                break;

            case 412:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[266],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[24], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[97]);
                }
                break;

            case 423:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[28],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[7], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[6]);
                }
                break;

            // The only id with non-zero values in both the third and fourth numeric positions,
            // 80640 each. Every other case passes 0 in the fourth position.
            case 429:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[136],
                        144000, 144000, 80640, 80640,
                        x, y,
                        depth,
                        Variables.__arraydataInt[9], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[51]);
                }
                break;

            // Non-zero third argument (976320) together with a zero fourth. Id 446 has the same
            // shape.
            case 431:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[37],
                        1967040, 313920, 976320, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[9]);
                }
                break;

            case 434:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[277],
                        1503360, 1071360, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[99]);
                }
                break;

            // Non-zero third argument (604800) together with a zero fourth, like ids 234 and 431.
            case 446:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[269],
                        1209600, 336960, 604800, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[10], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[98]);
                }
                break;

            case 450:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[56],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[14], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[20]);
                }
                break;

            case 454:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[400],
                        60480, 60480, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[127]);
                }
                break;

            case 463:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[180],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[21], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[69]);
                }
                break;

            case 465:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[16],
                        285120, 276480, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[4], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[4]);
                }
                break;

            case 481:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[11],
                        115200, 460800, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[3], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[3]);
                }
                break;

            // The only case that reads __arraydataInt beyond index 41. It reads index 77, which
            // sets the minimum length of that table at 78.
            case 485:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[395],
                        144000, 144000, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[77], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[126]);
                }
                break;

            case 490:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[4],
                        1123200, 259200, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[1], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[1]);
                }
                break;

            case 492:
                Variables.groupElement = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[3],
                        1123200, 270720, 0, 0,
                        x, y,
                        depth,
                        Variables.__arraydataInt[0], visible));
                if (initParams) {
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[0]);
                }
                break;

            // Ids without a case produce no sprite and do not call myManager, so an unset manager
            // goes unnoticed for them.
            default:
                return null;
        }
        // Read out before the field is put back. After the next line, groupElement holds the
        // caller's sprite again, so reading it later would return the wrong object.
        BasicSprite thisSprite = Variables.groupElement;
        // Puts back exactly what the caller had, including null, so a caller partway through its
        // own group handling keeps its current sprite after this call.
        Variables.groupElement = savedLast;
        return thisSprite;
    }

/**
 * LevelInitData
 *  Factory, initialization data and general utility functions for all levels of the game.
 **/
	// Repository
    // Pointer to external event manager
			
	// Factory
    // Create a controller directly
    public static BasicSprite createController(int type, boolean markPersist)
    {
        BasicSprite sprite = null;
        // The caller's current group element is saved here and put back before returning, so
        // creating a controller does not change it for the caller.
        BasicSprite oldGroupIndex = Variables.groupElement;
        // Cleared so the new controller is not set up under the caller's group element; type -2
        // creates nothing and returns null, but still restores the saved element.
        Variables.groupElement = null;
        switch (type) {
        case -2:
            break;
        case 1:
            Variables.groupElement = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[51 + 278]));
            sprite = Variables.groupElement;
            break;
        case 2:
            Variables.groupElement = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[52 + 278]));
            sprite = Variables.groupElement;
            break;
        case 24:
            Variables.groupElement = myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[75 + 278]));
            sprite = Variables.groupElement;
            break;
        default:
            // no controller created; the group element is left cleared
            return sprite;
        }
        Variables.groupElement = oldGroupIndex;
        return sprite;
    }
    
    // Factory
    // Create a collection of sprites based on 'definition'
    // Supports controllers, canvas only sprites and animatable sprites
    public static BasicSprite[] createObjects(short[] definition)
    {
        /** definition is an array of sprite definitions, the first element of the array is a number specifying how many sprites are
         *  defined in definition[]. Each sprite is defined with first a short representing the type of sprite, followed by any
         *  number of parameters for that type.
         *  Example (int value for each type and it's parameter list).
         *  controller: 
         *          0, (int) type, (int) persist (1 = true)
         *  canvas only: 
         *          2, (int) type, (int) x, (int) y, (int) z, (int) active(true, false), (int) persist(true, false)
         *  animatable:
         *          3, (int) type, (int) x, (int) y, (int) z, (int) active(true, false), (int) animation, (int) persist(true, false)
         */
        if (definition.length < 3) {
            // Fewer than three shorts gives an empty array without reading the count.
            return new BasicSprite[0];
        }
        // The result length comes from definition[0]. More entries than that count overflow
        // arrayRet; fewer leave the trailing slots null.
        BasicSprite[] arrayRet = new BasicSprite[definition[0]];
        int i = 1;
        int pos = 0;
        // i always points at a type tag. Each case skips its tag and parameters (controller 3,
        // canvas 7, animatable 8), so a wrong step length misreads every later entry.
        while (i < definition.length)
        {
            switch(definition[i])
            {
                // Any unknown tag aborts the whole collection.
                default:
                    throw new RuntimeException("Error: Invalid sprite collection definition");
                
                // animatable sprite
                case 3:
                    // Positions are scaled by 2880 before creation, so x = 5 becomes 14400.
                    arrayRet[pos++] = createAnimatableSprite(definition[i+1], definition[i+2]*2880, definition[i+3]*2880, definition[i+4]*2880, definition[i+5] == 1, definition[i+6], definition[i+7] == 1);
                    i = i+8; 
                    continue;
                
                case 2:
                    arrayRet[pos++] = createCanvasOnlySprite(definition[i+1], definition[i+2]*2880, definition[i+3]*2880, definition[i+4]*2880, definition[i+5] == 1, definition[i+6] == 1);
                    i = i+7; 
                    continue;
                
                case 0:
                    arrayRet[pos++] = createController(definition[i+1], definition[i+2] == 1);
                    i = i+3;
                    continue;
            }
        }
        return arrayRet;
    }
    
    /**
     * disposeOfInstanceProperty
     *   Removes the instance property of 'collection' from the links of every sprite in it.
     */
    private static final void disposeOfInstanceProperty(SpriteCollection collection)
    {
        if (collection == null) { return; }
        int collectionPropertyContext = collection.getPropertyContext();
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator(); 
        // An empty collection changes nothing.
        while (iterator.hasNext())
            iterator.next().Links.remove(collectionPropertyContext);
    }


/**
 * Per-type teardown of sprite variables. The slot indices in each case are fixed per custom type.
 * If a type gains, loses or moves a property, the matching case has to change with it, or the old
 * slot's entry stays in numProperty or instProperty.
 */

    // Releases the numeric properties and instance property collections that a sprite
    // of the given type owns.
    public static final void disposeOfSpriteVariables(short customID, BasicSprite sprite1) {
	// Dispatch is by custom type only. An ID with no case falls through to default, and nothing is
	// released for it. In every case, numeric slots go through numProperty.remove and collection
	// slots through instProperty. The index just below each collection slot is never touched here,
	// so a case's indices can have gaps without any slot being missed.
	switch (customID) {
	// Type 1 has numbers at 0, 1 and 4 and a collection at 3. Slot 2 is the gap below the
	// collection.
	case 1: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    int key = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    // Each collection slot takes two steps in this order: disposeOfInstanceProperty on the
	    // collection, then MemorySupport.release on the collection itself. Swapping them would
	    // hand a collection that has already been released to disposeOfInstanceProperty.
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 2: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 5 has a collection at 1 and numbers at 2 to 4. Slot 0 is the gap below the collection.
	case 5: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 6: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 8 has collections at 1 and 3 and numbers at 4 and 5. Slots 0 and 2 are the gaps below
	// the collections.
	case 8: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	// Type 10 has numbers at 0 to 2 and no collections.
	case 10: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 17: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 22: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 24 has numbers at 0 to 11, 14 and 15 and one collection at 13. That is 14 numeric
	// removals and one collection, with slot 12 as the gap.
	case 24: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    int key = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    break;
	}
	// Type 25 has numbers at 0 to 5 and a collection at 7. Slot 6 is the gap.
	case 25: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    int key = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 63: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 65: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 66 spans slots 0 to 87. Its collections are at 6, 9, 27, 64 and 87, and its numbers
	// fill 0–4, 7, 10–25, 28–62 and 65–85. That gives 5 + 1 + 16 + 35 + 21 = 78 numeric removals
	// and 5 collections. The 5 gaps at 5, 8, 26, 63 and 86 bring the span to 88 indices.
	case 66: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    // The collection at 27 sits between numeric runs 10–25 and 28–62. Slot 26 is its gap.
	    int key2 = Variables.propertyKey(sprite1, 27);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 37));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 38));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 39));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 40));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 41));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 42));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 49));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 50));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 51));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 52));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 53));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 54));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 55));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 56));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 62));
	    // The collection at 64 splits the numeric runs 28–62 and 65–85.
	    int key3 = Variables.propertyKey(sprite1, 64);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 65));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 66));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 67));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 68));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 71));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 72));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 73));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 79));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 80));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 84));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 85));
	    // The last slot of type 66 is the collection at 87. No numeric slot follows it.
	    int key4 = Variables.propertyKey(sprite1, 87);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    break;
	}
	// Type 67 starts at slot 3, so slots 0 to 2 are not released by this case. It runs up to slot
	// 112 with 18 collections and 74 numeric slots. Counted as 110 indices, that is 74 numbers, 18
	// collections and 18 gaps.
	case 67: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    // Four collections in a row at 36, 38, 40 and 42, each with its own gap at the odd index
	    // below.
	    int key1 = Variables.propertyKey(sprite1, 36);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 49));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 50));
	    // Three more collections back to back at 52, 54 and 56, after the numeric run 43 to 50.
	    int key5 = Variables.propertyKey(sprite1, 52);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 54);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 56);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 62));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 63));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 64));
	    // Collections at 66 and 68, then numbers 69 to 71.
	    int key8 = Variables.propertyKey(sprite1, 66);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 68);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 71));
	    int key10 = Variables.propertyKey(sprite1, 73);
	    SpriteCollection tempInstProperty10 = Variables.instProperty.get(key10);
	    disposeOfInstanceProperty(tempInstProperty10);
	    MemorySupport.release(tempInstProperty10);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 79));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 80));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    int key11 = Variables.propertyKey(sprite1, 85);
	    SpriteCollection tempInstProperty11 = Variables.instProperty.get(key11);
	    disposeOfInstanceProperty(tempInstProperty11);
	    MemorySupport.release(tempInstProperty11);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 86));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 87));
	    int key12 = Variables.propertyKey(sprite1, 89);
	    SpriteCollection tempInstProperty12 = Variables.instProperty.get(key12);
	    disposeOfInstanceProperty(tempInstProperty12);
	    MemorySupport.release(tempInstProperty12);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 90));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 91));
	    int key13 = Variables.propertyKey(sprite1, 93);
	    SpriteCollection tempInstProperty13 = Variables.instProperty.get(key13);
	    disposeOfInstanceProperty(tempInstProperty13);
	    MemorySupport.release(tempInstProperty13);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 94));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 95));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 96));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 97));
	    int key14 = Variables.propertyKey(sprite1, 99);
	    SpriteCollection tempInstProperty14 = Variables.instProperty.get(key14);
	    disposeOfInstanceProperty(tempInstProperty14);
	    MemorySupport.release(tempInstProperty14);
	    // Single numeric slots at 100 and 103 sit between collections at 99, 102 and 105.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 100));
	    int key15 = Variables.propertyKey(sprite1, 102);
	    SpriteCollection tempInstProperty15 = Variables.instProperty.get(key15);
	    disposeOfInstanceProperty(tempInstProperty15);
	    MemorySupport.release(tempInstProperty15);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 103));
	    int key16 = Variables.propertyKey(sprite1, 105);
	    SpriteCollection tempInstProperty16 = Variables.instProperty.get(key16);
	    disposeOfInstanceProperty(tempInstProperty16);
	    MemorySupport.release(tempInstProperty16);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 106));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 107));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 108));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 109));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 110));
	    // The last slot of type 67 is 112. Type 80 begins at 113, so the two ranges meet without
	    // overlapping.
	    int key17 = Variables.propertyKey(sprite1, 112);
	    SpriteCollection tempInstProperty17 = Variables.instProperty.get(key17);
	    disposeOfInstanceProperty(tempInstProperty17);
	    MemorySupport.release(tempInstProperty17);
	    break;
	}
	case 70: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 71 has a collection at 1 and numbers at 2 and 3.
	case 71: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	// Type 72 has numbers at 0 to 4 and no collections.
	case 72: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 76 touches nothing below 40. It has collections at 40, 42 and 50 and numbers at 43–48
	// and 51–58. The ranges of cases 76, 77, 93, 251, 249 and 250 follow one another with no
	// shared index: 40–58, 59–64, 65–69, 70–74, 75–88 and 89–94.
	case 76: {
	    int key = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 43));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 44));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 45));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 46));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 47));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 48));
	    int key2 = Variables.propertyKey(sprite1, 50);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 51));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 52));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 53));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 54));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 55));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 56));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 57));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 58));
	    break;
	}
	// Type 77 starts at 59, one past type 76's last slot. It has numbers at 59–61 and 64 and a
	// collection at 63.
	case 77: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 59));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 60));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 61));
	    int key = Variables.propertyKey(sprite1, 63);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 64));
	    break;
	}
	// Type 80 starts at 113. It has numbers at 113–116 and 135–146 and twelve collections. Nine of
	// them run at every even index from 118 to 134, and three more sit at 148, 150 and 152.
	case 80: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 113));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 114));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 115));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 116));
	    int key = Variables.propertyKey(sprite1, 118);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 120);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 122);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 124);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 126);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 128);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 130);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 132);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 134);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    // Numeric run 135 to 146 sits between the two groups of collections. Slot 147 is the gap
	    // below the collection at 148.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 135));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 136));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 137));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 138));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 139));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 140));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 141));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 142));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 143));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 144));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 145));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 146));
	    int key9 = Variables.propertyKey(sprite1, 148);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    int key10 = Variables.propertyKey(sprite1, 150);
	    SpriteCollection tempInstProperty10 = Variables.instProperty.get(key10);
	    disposeOfInstanceProperty(tempInstProperty10);
	    MemorySupport.release(tempInstProperty10);
	    int key11 = Variables.propertyKey(sprite1, 152);
	    SpriteCollection tempInstProperty11 = Variables.instProperty.get(key11);
	    disposeOfInstanceProperty(tempInstProperty11);
	    MemorySupport.release(tempInstProperty11);
	    break;
	}
	// Type 82 has numbers at 0 and 1.
	case 82: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 90 has collections at 1 and 8 and numbers at 2 to 6. Slot 7 is the gap below the second
	// collection.
	case 90: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 91 has numbers at 0 to 4 and no collections.
	case 91: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 93 has only the numbers 65 to 69. Slots below 65 are not released here. The range
	// begins one past type 77's last slot.
	case 93: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 65));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 66));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 67));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 68));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 69));
	    break;
	}
	// Type 96 has numbers at 0–4, 7–24 and 29–32 and collections at 6, 26 and 28. Slots 5, 25 and
	// 27 are gaps.
	case 96: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    int key1 = Variables.propertyKey(sprite1, 26);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 28);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    break;
	}
	// Type 99 has numbers at 0 to 9 and no collections.
	case 99: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	// Type 105 has collections at 1, 9, 18, 29 and every even slot from 32 to 42, which makes ten
	// in all. Its numbers are at 2–7, 10–16, 19–27 and 30.
	case 105: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    int key2 = Variables.propertyKey(sprite1, 18);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    int key3 = Variables.propertyKey(sprite1, 29);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    // The number at 30 is the only numeric slot between the collection at 29 and the
	    // collection run starting at 32.
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    int key4 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 34);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    int key6 = Variables.propertyKey(sprite1, 36);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 40);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 42);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    break;
	}
	// Type 120 has collections at 1, 3 and 6 and a single number at 4. Slot 5 is the gap below the
	// collection at 6.
	case 120: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key2 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	// Type 121 has numbers at 0 to 9 and a collection at 11. Slot 10 is the gap.
	case 121: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 122 has collections at 1 and 3 and no numeric slots.
	case 122: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	case 145: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 149: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 152 has a number at 0 and a collection at 2.
	case 152: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 159: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 160 has a number at 0 and collections at 2, 4 and 6.
	case 160: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	// Type 161 has numbers at 0 and 1. Type 162 below has the same layout.
	case 161: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 162: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 172 has numbers at 0 to 4 and collections at 6, 8 and 10.
	case 172: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 10);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    break;
	}
	case 173: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 177 has numbers at 0 to 4.
	case 177: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 180 has a collection at 1 and numbers at 2 to 11.
	case 180: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    break;
	}
	// Type 181 has numbers at 0 to 3.
	case 181: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	// Type 182 has ten collections, at 1, 3, 11, 13, 19, 22, 27, 30, 32 and 34. Its numbers are at
	// 4–9, 14–17, 20, 23–25, 28 and 35–37.
	case 182: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key2 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 15));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 16));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 17));
	    int key4 = Variables.propertyKey(sprite1, 19);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    int key5 = Variables.propertyKey(sprite1, 22);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    int key6 = Variables.propertyKey(sprite1, 27);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    int key7 = Variables.propertyKey(sprite1, 30);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    int key8 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    int key9 = Variables.propertyKey(sprite1, 34);
	    SpriteCollection tempInstProperty9 = Variables.instProperty.get(key9);
	    disposeOfInstanceProperty(tempInstProperty9);
	    MemorySupport.release(tempInstProperty9);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 37));
	    break;
	}
	// Type 184 has numbers at 0 to 14 and no collections.
	case 184: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    break;
	}
	// Type 194 has numbers at 0–4 and 7–9 and collections at 6 and 11.
	case 194: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    int key1 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 204 has numbers at 0 to 3.
	case 204: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    break;
	}
	case 209: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 211: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 216 has numbers at 0 to 2 and a collection at 4.
	case 216: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    int key = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 218 has numbers at 0 and 1. Types 222 and 229 below have the same layout.
	case 218: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 222: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 229: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 249 covers 75 to 88. It has numbers at 75–78, 81–85 and 88 and collections at 80 and
	// 87. It starts one past type 251's last slot at 74 and ends one before type 250's first slot
	// at 89.
	case 249: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 75));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 76));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 77));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 78));
	    int key = Variables.propertyKey(sprite1, 80);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 81));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 82));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 83));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 84));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 85));
	    int key1 = Variables.propertyKey(sprite1, 87);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 88));
	    break;
	}
	// Type 250 covers 89 to 94. It has numbers at 89 and 92 and collections at 91 and 94.
	case 250: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 89));
	    int key = Variables.propertyKey(sprite1, 91);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 92));
	    int key1 = Variables.propertyKey(sprite1, 94);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 251 covers 70 to 74. It has a number at 70, a collection at 72 and numbers at 73 and
	// 74. The range begins one past type 93's last slot at 69.
	case 251: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 70));
	    int key = Variables.propertyKey(sprite1, 72);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 73));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 74));
	    break;
	}
	// Type 252 has seven collections, at 5, 9, 11, 15, 17, 20 and 38. Its numbers are at 0–3, 6–7,
	// 12–13, 18 and 21–36.
	case 252: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    int key1 = Variables.propertyKey(sprite1, 9);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 11);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    int key3 = Variables.propertyKey(sprite1, 15);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    int key4 = Variables.propertyKey(sprite1, 17);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 18));
	    int key5 = Variables.propertyKey(sprite1, 20);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 21));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 22));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 23));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 24));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 31));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 32));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 33));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 34));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 35));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 36));
	    // The last slot of type 252 is the collection at 38. Slot 37 is its gap.
	    int key6 = Variables.propertyKey(sprite1, 38);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    break;
	}
	// Type 305 has a number at 0 and a collection at 2.
	case 305: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 308: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 309 has numbers at 0 to 2.
	case 309: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 330: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 359: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 388 has numbers at 0 to 7 and no collections. Type 394 has the same layout.
	case 388: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	// Type 389 has collections at 1 and 5 and numbers at 2 and 3. Slot 4 is the gap below the
	// second collection.
	case 389: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key1 = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	// Type 390 has numbers at 0 to 11 and a collection at 13. Slot 12 is the gap.
	case 390: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    int key = Variables.propertyKey(sprite1, 13);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 391 has nine collections, at 1, 3, 5, 7, 16, 18, 22, 24 and 32. Its numbers are at
	// 8–14, 19–20 and 25–30.
	case 391: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    int key2 = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    int key3 = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty3 = Variables.instProperty.get(key3);
	    disposeOfInstanceProperty(tempInstProperty3);
	    MemorySupport.release(tempInstProperty3);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 11));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 12));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    int key4 = Variables.propertyKey(sprite1, 16);
	    SpriteCollection tempInstProperty4 = Variables.instProperty.get(key4);
	    disposeOfInstanceProperty(tempInstProperty4);
	    MemorySupport.release(tempInstProperty4);
	    int key5 = Variables.propertyKey(sprite1, 18);
	    SpriteCollection tempInstProperty5 = Variables.instProperty.get(key5);
	    disposeOfInstanceProperty(tempInstProperty5);
	    MemorySupport.release(tempInstProperty5);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 19));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 20));
	    int key6 = Variables.propertyKey(sprite1, 22);
	    SpriteCollection tempInstProperty6 = Variables.instProperty.get(key6);
	    disposeOfInstanceProperty(tempInstProperty6);
	    MemorySupport.release(tempInstProperty6);
	    int key7 = Variables.propertyKey(sprite1, 24);
	    SpriteCollection tempInstProperty7 = Variables.instProperty.get(key7);
	    disposeOfInstanceProperty(tempInstProperty7);
	    MemorySupport.release(tempInstProperty7);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 25));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 26));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 27));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 28));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 29));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 30));
	    int key8 = Variables.propertyKey(sprite1, 32);
	    SpriteCollection tempInstProperty8 = Variables.instProperty.get(key8);
	    disposeOfInstanceProperty(tempInstProperty8);
	    MemorySupport.release(tempInstProperty8);
	    break;
	}
	case 394: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	case 399: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 400: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 402 has numbers at 0, 3–4 and 7–9 and collections at 2 and 6.
	case 402: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    int key1 = Variables.propertyKey(sprite1, 6);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	case 403: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 405 has numbers at 0 to 2.
	case 405: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	// Type 411 has numbers at 0 to 4. Types 423 and 461 have the same layout.
	case 411: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	// Type 412 has a number at 0, a collection at 2 and numbers at 3 to 7.
	case 412: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 7));
	    break;
	}
	case 419: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 422: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 423: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 429: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 434: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	case 435: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 438 has collections at 1 and 3 and no numeric slots.
	case 438: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 3);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    break;
	}
	case 449: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	case 450: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 455: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 456 has numbers at 0 to 2.
	case 456: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	case 457: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 460 releases only the number at slot 9. Slots 0 to 8 are not released by this case.
	case 460: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    break;
	}
	case 461: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    break;
	}
	case 463: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	// Type 464 has numbers at 0–3 and 8 and collections at 5 and 7. Slot 6 is the gap below the
	// collection at 7.
	case 464: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    int key = Variables.propertyKey(sprite1, 5);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 7);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 8));
	    break;
	}
	// Type 465 has a collection at 1 and a number at 2.
	case 465: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    break;
	}
	// Type 472 has a number at 0 and a collection at 2.
	case 472: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Type 476 has numbers at 0 to 5.
	case 476: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 3));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 4));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	case 479: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 480 has numbers at 0 and 5 and collections at 2 and 4.
	case 480: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    int key = Variables.propertyKey(sprite1, 2);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    int key1 = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    break;
	}
	case 485: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    break;
	}
	// Type 488 releases only the number at slot 14. Slots 0 to 13 are not released by this case.
	case 488: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 14));
	    break;
	}
	// Type 489 has numbers at 0–2, 5–6, 9–10 and 13 and collections at 4, 8 and 12.
	case 489: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 2));
	    int key = Variables.propertyKey(sprite1, 4);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 5));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 6));
	    int key1 = Variables.propertyKey(sprite1, 8);
	    SpriteCollection tempInstProperty1 = Variables.instProperty.get(key1);
	    disposeOfInstanceProperty(tempInstProperty1);
	    MemorySupport.release(tempInstProperty1);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 9));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 10));
	    int key2 = Variables.propertyKey(sprite1, 12);
	    SpriteCollection tempInstProperty2 = Variables.instProperty.get(key2);
	    disposeOfInstanceProperty(tempInstProperty2);
	    MemorySupport.release(tempInstProperty2);
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 13));
	    break;
	}
	case 492: {
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 0));
	    Variables.numProperty.remove(Variables.propertyKey(sprite1, 1));
	    break;
	}
	case 493: {
	    int key = Variables.propertyKey(sprite1, 1);
	    SpriteCollection tempInstProperty = Variables.instProperty.get(key);
	    disposeOfInstanceProperty(tempInstProperty);
	    MemorySupport.release(tempInstProperty);
	    break;
	}
	// Any custom type not listed above releases nothing. No error is raised for an unknown ID.
	default:
	    break;
	}// switch end

    }// method end

/**
 * Holds the start values that each sprite type receives in the shared property maps in Variables.
 * The class keeps no state of its own, and every write goes through Variables.numProperty or
 * Variables.instProperty.
 */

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

/*
 * Level setup methods that set the room size, background and world position, apply per-sprite
 * parameters, and then run the sprite initialisation for each level.
 */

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
            // groupElement and firstSprite both point at the current sprite for the whole
            // step. The calls below that take Variables.firstSprite depend on it being set here.
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 2:
                    // In level 0 only sprite 2 gets a parameter row. Sprites 0 and 1 go straight
                    // to onNewSprite.
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[113]);
                    break;
                default:
                    break;
            }
        }
        // The second pass starts only after every sprite has its parameters. So when onNewSprite
        // runs on any sprite, all parameter rows of the level are already in place, including
        // those of sprites later in the array.
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 0:
                case 1:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 1:
                    // Sprites 1, 2, 3 and 6 each get their own row (114 to 117). Sprites 0, 4 and
                    // 5 get none.
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[114]);
                    break;
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[115]);
                    break;
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[116]);
                    break;
                case 6:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[117]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Only indices 0 to 6 get onNewSprite. Any further sprite in level 1's list would be
            // created but never initialised.
            if (i >= 0 && i <= 6) {
                LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // This range and the switch below cover disjoint indices (30-48 versus 6-8, 71-75, 78
            // and 79), so no sprite gets initParams twice. Row 124 is shared by many sprites in
            // levels 10 to 19, and row 121 by one sprite per level, so editing either row changes
            // all of those levels.
            if (i >= 30 && i <= 48) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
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
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 78:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Indices 3 to 79 are initialised here and 0 to 2 in the switch. The two never
            // overlap, so each covered sprite gets onNewSprite exactly once, and sprites past 79
            // stay uninitialised.
            if (i >= 3 && i <= 79) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // This range is disjoint from cases 3, 4, 53 and 54, so each sprite gets at most one
            // parameter row.
            if (i >= 21 && i <= 50) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 3:
                case 4:
                case 54:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 53:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // The range 3 to 54 plus cases 0 to 2 cover every index from 0 to 54 once. Sprite 53
            // is initialised here with row 121.
            if (i >= 3 && i <= 54) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 3-64, and sprite 65 takes row 121. onNewSprite below covers 3 to 65, so
            // every initialised sprite from 3 up has a row.
            if (i >= 3 && i <= 64) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 65:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 65) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 3-60 and to 71 only. Sprites 61 to 70 still get onNewSprite below without
            // a row from this pass.
            if (i >= 3 && i <= 60) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 71:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 71) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 3-47 and to 58. Sprites 48 to 57 and 59 to 64 are initialised below
            // without a row from this pass.
            if (i >= 3 && i <= 47) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 58:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 64) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 3-59, and sprite 60 takes row 121. onNewSprite below stops at 60, so
            // every initialised sprite from 3 up has a row.
            if (i >= 3 && i <= 59) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 60:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 60) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 37-75 and 17-20, and sprite 76 takes row 121. Sprites 3-16, 21-36, 77 and
            // 78 are initialised below without a row.
            if (i >= 37 && i <= 75) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 17:
                case 18:
                case 19:
                case 20:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 76:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 78) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 28-50 and to 15 and 16, and sprite 52 takes row 121. Sprites 3-14, 17-27,
            // 51, 53, 54 and 55 are initialised below without a row.
            if (i >= 28 && i <= 50) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 15:
                case 16:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 52:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 55) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 39-73, 3-5 and 82-84, and sprite 81 takes row 121. Sprites 6-38 and 74-80
            // are initialised below without a row.
            if (i >= 39 && i <= 73) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 3:
                case 4:
                case 5:
                case 82:
                case 83:
                case 84:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 81:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 84) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Rows go to 3-45, and sprite 46 takes row 121. Sprites 47 to 50 are initialised below
            // without a row.
            if (i >= 3 && i <= 45) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch (i) {
                case 46:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                default:
                    break;
            }
        }
        for (int i = 0; i < sprites.length; i++) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 3 && i <= 50) {
                LevelInitData.onNewSprite(Variables.groupElement);
            }
            switch (i) {
                case 0:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    LevelInitData.onNewSprite(Variables.groupElement);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
                    break;
                default:
                    break;
            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

/**
 * Per-level setup routines. Each levelChangedToN builds the sprites listed for level N, applies
 * parameter rows in one pass and runs onNewSprite in a second. It then releases the array and
 * resumes the canvas.
 */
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
            // groupElement and firstSprite are globals. Both point at the current sprite for
            // this iteration and still point at the last sprite once the loop ends.
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            switch(vInt)
            {
                // Sprites 7, 8 and 12 each get their own row: 118, 119 and 120. All other sprites
                // get no initParams call.
                case 7:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[118]);
                    break;
                case 8:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[119]);
                    break;
                case 12:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                    break;

            }
        }


        // The second pass starts only after every sprite has had its initParams call, so no
        // onNewSprite runs while a sprite later in the array still lacks parameters. Merging the
        // two loops would change that order.
        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Only sprites 0 to 13 get a handler. Any later index is created, but onNewSprite is
            // never called on it.
            if (vInt >= 0 && vInt <= 13) onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 3 to 10, 14 to 21 and 24 to 31 share row 124. The gaps 11 to 13 and 22 to 23
            // get no parameters. Sprite 55 alone uses row 121.
            if (vInt >= 3 && vInt <= 10) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 14 && vInt <= 21) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 24 && vInt <= 31) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 55:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Each index from 0 to 55 gets exactly one onNewSprite: 3 to 55 from this range and 0
            // to 2 from the switch below. The two do not overlap, so no handler runs twice.
            if (vInt >= 3 && vInt <= 55) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                // Sprites 1 and 2 run their handler and then lose their drawing. Sprite 0 keeps
                // its drawing.
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 3 to 54 share row 124 and 55 to 63 get none. Sprite 64 uses row 121.
            if (vInt >= 3 && vInt <= 54) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 64:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Same split as level 20: 0 to 2 go through the switch and 3 to 64 through the range,
            // each once.
            if (vInt >= 3 && vInt <= 64) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 3 to 46 share row 124 and 47 to 62 get none. Sprite 63 uses row 121.
            if (vInt >= 3 && vInt <= 46) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 63:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            if (vInt >= 3 && vInt <= 63) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprite 3 and sprites 34 to 82 share row 124, which leaves 4 to 33 without
            // initParams. Sprite 83 uses row 121.
            if (vInt >= 34 && vInt <= 82) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 83:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            if (vInt >= 3 && vInt <= 83) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprite 53 is skipped between the two ranges that use row 124. Sprite 60 uses row
            // 121.
            if (vInt >= 3 && vInt <= 52) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 54 && vInt <= 59) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 60:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            if (vInt >= 3 && vInt <= 60) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Row 124 goes to 6 to 23, 53 to 57 and 60 to 81, and sprite 3 alone uses 121. Sprites
            // 4, 5, 24 to 52, 58 and 59 get no parameters.
            if (vInt >= 6 && vInt <= 23) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 60 && vInt <= 81) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            if (vInt >= 3 && vInt <= 81) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Row 121 goes to sprite 2 here, and only 57 to 79 share row 124.
            if (vInt >= 57 && vInt <= 79) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // The range starts at 6 because 0 to 5 are all handled in the switch below. Each of 0
            // to 80 gets one onNewSprite.
            if (vInt >= 6 && vInt <= 80) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                case 4:
                    onNewSprite(Variables.groupElement);
                    break;

                // In this level, sprites 1 and 5 lose their drawing after their handler. Sprites
                // 2, 3 and 4 keep it.
                case 1:
                case 5:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // With case 3 below, sprites 3 and 5 to 51 use row 124. Sprite 4, between them, uses
            // 121.
            if (vInt >= 5 && vInt <= 51) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 4:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Handlers reach sprites 3 to 65 only. Sprites 52 to 65 get a handler without
            // parameters, and any index past 65 gets neither.
            if (vInt >= 3 && vInt <= 65) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 48 to 76 share row 124, as do 8, 9, 89 and 90 below. Sprite 2 uses 121 and
            // sprite 83 uses 123.
            if (vInt >= 48 && vInt <= 76) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 8:
                case 9:
                case 89:
                case 90:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 83:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 0 to 4 are covered by the switch and 5 to 90 by the range, one handler each.
            // Sprites 1 and 4 then lose their drawing.
            if (vInt >= 5 && vInt <= 90) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 4:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Row 124 goes to 7, 8, 27 to 52 and 61 to 81. Sprite 60, just before the second
            // range, uses row 123 instead.
            if (vInt >= 27 && vInt <= 52) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            if (vInt >= 61 && vInt <= 81) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
            switch(vInt)
            {
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 7:
                case 8:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 60:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Same split as level 28: 0 to 4 go through the switch and 5 to 81 through the range.
            if (vInt >= 5 && vInt <= 81) onNewSprite(Variables.groupElement);
            switch(vInt)
            {
                case 0:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElement);
                    break;

                case 1:
                case 4:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Only sprite 2 gets parameters, using row 120, the same row level 2 gives its sprite
            // 12.
            switch(vInt)
            {
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
                    break;

            }
        }


        for (int vInt = 0, spriteCount = sprites.length; vInt < spriteCount; vInt ++)
        {
            Variables.groupElement = sprites[vInt];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 0 to 2 each get a handler, and none of them loses its drawing.
            switch(vInt)
            {
                case 0:
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
                    break;

            }
        }
        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }


/**
 * Level setup for levels 4 to 9 and 30 to 34. Each method builds one level's sprites and gives
 * them their starting parameters and new-sprite handling. Only the listed indices get parameters
 * or handling; other sprites are created but left as created.
 */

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
            // groupElement and firstSprite are globals. Both must name the current sprite
            // before initParams, onNewSprite or destroySpriteDrawing runs, because those calls act
            // on the global rather than on sprites[i].
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // The range 57..85 and the switch cases 2, 10, 11 and 93 do not overlap. Each sprite
            // gets initParams at most once, and indices outside both get none.
            if (i >= 57 && i <= 85) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 10:
                case 11:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 93:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        // The range 6..93 and the cases 0 to 5 do not overlap, so each sprite from 0 to 93 gets
        // exactly one onNewSprite. Sprites past 93, if any, get none. If the array is shorter, the
        // higher indices are never reached.
        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 6 && i <= 93) {
                onNewSprite(Variables.groupElement);
            }

            switch (i) {
                case 0:
                case 2:
                case 3:
                case 4:
                    onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 5:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // 50..68 and the cases 3, 6 to 9 and 75 to 79 do not overlap. Indices 0 to 2, 4, 5, 10
            // to 49 and 69 to 74 get no parameters.
            if (i >= 50 && i <= 68) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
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
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Together with cases 0 to 2, this gives every index from 0 to 79 exactly one
            // onNewSprite.
            if (i >= 3 && i <= 79) {
                onNewSprite(Variables.groupElement);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Index 0 gets no parameters here but still gets onNewSprite in the second pass.
            switch (i) {
                case 1:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 6:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Only indices 0 to 6 are announced. Sprites with a higher index get no onNewSprite.
            if (i >= 0 && i <= 6) {
                onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Only sprites 1 and 5 receive parameters. The other sprites keep whatever
            // createObjects gave them.
            switch (i) {
                case 1:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 5:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 0 && i <= 6) {
                onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 0:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[125]);
                    break;
                case 1:
                    // Sprite 1 takes row 24, unlike the 120 to 125 rows used for most single
                    // sprites in the other levels.
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                    break;
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[120]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Only the first three sprites are announced. The empty default leaves the rest
            // untouched.
            switch (i) {
                case 0:
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Sprites 2 to 24 share row 43 with cases 39 to 41. The cases do not overlap the
            // range, so no sprite is initialised twice. Indices 0 and 36 to 38 get no parameters.
            if (i >= 2 && i <= 24) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
            }

            switch (i) {
                case 1:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 25:
                case 29:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
                    break;
                case 26:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
                    break;
                case 27:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
                    break;
                case 28:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
                    break;
                case 30:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
                    break;
                case 31:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
                    break;
                case 32:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
                    break;
                case 33:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
                    break;
                case 34:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
                    break;
                case 35:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
                    break;
                case 39:
                case 40:
                case 41:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
                    break;
                case 42:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 43:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // All indices 0 to 43 are announced, including 0 and 36 to 38, which received no
            // parameters.
            if (i >= 0 && i <= 43) {
                onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 1:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 2:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 3:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // 2..45 and the cases 1, 46 and 47 are disjoint. Index 0 gets no parameters but is
            // still announced below.
            if (i >= 2 && i <= 45) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
            }

            switch (i) {
                case 1:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 46:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 47:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 0 && i <= 47) {
                onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 1 && i <= 35) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            // Sprites 36 and 37 fall between the two ranges and receive no parameters. They are
            // the sprites whose drawing is destroyed below.
            if (i >= 38 && i <= 56) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 57:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                    break;
                case 60:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[122]);
                    break;
                case 61:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[123]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // The two ranges skip 36 and 37, which the switch handles. Every index from 0 to 61 is
            // announced exactly once.
            if (i >= 0 && i <= 35) {
                onNewSprite(Variables.groupElement);
            }

            if (i >= 38 && i <= 61) {
                onNewSprite(Variables.groupElement);
            }

            switch (i) {
                case 36:
                case 37:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // The two ranges skip index 28, and indices 0 to 2 are not covered. Those sprites get
            // no parameters.
            if (i >= 3 && i <= 27) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            if (i >= 29 && i <= 49) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
            }

            switch (i) {
                case 50:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
                // Case 50 falls through into an empty default, so it ends the same as a break.
                default:
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Together with cases 0 to 2, this gives every index from 0 to 50 exactly one
            // onNewSprite.
            if (i >= 3 && i <= 50) {
                onNewSprite(Variables.groupElement);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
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
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            if (i >= 60 && i <= 79) {
                Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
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
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[124]);
                    break;
                case 80:
                    Variables.groupElement.myCanvasManager.initParams(Variables.__arraydataInt2D[121]);
            }
        }

        for (i = 0; i < sprites.length; ++i) {
            Variables.groupElement = sprites[i];
            Variables.firstSprite = Variables.groupElement;
            // Indices 3 to 88 are announced here, and 0 to 2 in the switch, so each index up to 88
            // gets exactly one onNewSprite.
            if (i >= 3 && i <= 88) {
                onNewSprite(Variables.groupElement);
            }

            switch (i) {
                case 0:
                    onNewSprite(Variables.groupElement);
                    break;
                case 1:
                case 2:
                    onNewSprite(Variables.groupElement);
                    Actions.destroySpriteDrawing(manager, Variables.firstSprite, true);
            }
        }

        MemorySupport.release(sprites);
        BasicCanvas.Canvas.returnFromPause();
    }

/*
 * Creation logic of each object type ("create event"), run right after a sprite is made.
 * Variables.firstSprite points at the new sprite while it runs; the caller's is back on return.
 */

    public static void onNewSprite(BasicSprite sprite) {
        final BasicSprite caller = Variables.firstSprite;
        Variables.firstSprite = sprite;
        if (sprite == null || sprite.myGroups == null || sprite.myGroups.length == 0) {
            Variables.firstSprite = caller;
            return;
        }
        switch (sprite.myGroups[0]) {
            case 1:
                onNewLoadingController(sprite);
                break;
            case 8:
                // The bar is its own fill (pivot on its left edge): it starts at 1 % and creeps
                // towards 80 % while the splash waits for the sync.
                Variables.instProperty.get(Variables.propertyKey(sprite, 3)).addSprite(sprite);
                Actions.setScale(sprite, 2880, sprite.myPhysicalSprite.YScale);
                LorlaTro.events.CustomEventHandler._set_fill__8(sprite, 230400L);
                break;
            case 480:
                Variables.instProperty.get(Variables.propertyKey(sprite, 4)).addSprite(sprite);
                Actions.setScale(sprite, 2880, sprite.myPhysicalSprite.YScale);
                break;
            case 10:
                // The splash's ball show starts at once.
                LorlaTro.events.CustomEventHandler._start__10(sprite);
                break;
            case 17:
                onNewLogo(sprite);
                break;
            case 24:
                onNewLevelMap(sprite);
                break;
            case 25:
                // The level starts once every object of the room exists; from level 2 on (rooms 8
                // to 31) behind the get-ready panel, where balls and upgrades are bought.
                Actions.addTimedTask(39, sprite, 100, false);
                if (BasicCanvas.Canvas.myCurrentLevel >= 8 && BasicCanvas.Canvas.myCurrentLevel <= 31) {
                    BasicSpriteLinkIterator managers = GameManager.groupsArray[182].linkIterator();
                    while (managers.hasNext()) {
                        BasicSprite manager = managers.next();
                        if (GameManager.isVisibleToLogic(manager)) {
                            LorlaTro.events.CustomEventHandler._dialog_get_ready__182(manager, sprite);
                        }
                    }
                }
                break;
            case 64:
                // The store room's panel brings the ball menu.
                onNewBallMenu(sprite);
                break;
            case 229:
                // Takes the next back-button turn.
                Variables.global_intVolatile[62] += 2880;
                Variables.numProperty.put(Variables.propertyKey(sprite, 0), Variables.global_intVolatile[62]);
                // Placed in the level map and the store room, it leads to the main menu (action 5760, room 2).
                Variables.numProperty.put(Variables.propertyKey(sprite, 61), 5760);
                Variables.numProperty.put(Variables.propertyKey(sprite, 64), 5760);
                break;
            case 352:
                LorlaTro.events.CustomEventHandler._background_music__352(sprite);
                break;
            case 391:
                // The ball selector builds its row of balls at once.
                LorlaTro.events.CustomEventHandler._add_new_ball__391(sprite);
                break;
            case 429:
                // The tilt hint shows until the bucket control is learnt.
                if (Variables.global_intCloud[110] == 2880) {
                    Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, sprite, true);
                }
                break;
            case 455: {
                // A volume slider's track makes its knob (list 1) between its ends (knob slots 0
                // and 1); a track showing animation 15 is the sounds' (knob slot 2), else the music's.
                final int x = LorlaTro.tools.Indicators.getSpritePositionX(sprite);
                BasicSprite knob = newChildSprite(sprite, 456, true, x, LorlaTro.tools.Indicators.getSpritePositionY(sprite) - 25 * 2880);
                Variables.instProperty.get(Variables.propertyKey(sprite, 1)).addSprite(knob);
                Variables.numProperty.put(Variables.propertyKey(knob, 0), x);
                Variables.numProperty.put(Variables.propertyKey(knob, 1), x + LorlaTro.tools.Indicators.getSpriteWidth(sprite));
                Variables.numProperty.put(Variables.propertyKey(knob, 2), LorlaTro.tools.Indicators.getSpriteAnimationId(sprite) == 15 ? 2880 : -2880);
                BasicCanvas.Canvas.variableChangedEvent(5, knob);
                break;
            }
            case 412:
                // The tutorials of levels 2 and 4 start a little after the level.
                if (Variables.global_intVolatile[20] == 5760) {
                    Actions.addTimedTask(66, sprite, 1500, false);
                } else if (Variables.global_intVolatile[20] == 11520) {
                    Actions.addTimedTask(68, sprite, 1500, false);
                }
                break;
            case 423: {
                // The rain counter: the room's drops (449) count on it (slot 3; a drop's slot 0), and
                // a drop saved rises to the counter of them (422): caught at its height (drop slot
                // 69), where its burst shows (globals 97, 98). The rain starts with the level (timer 72).
                BasicSpriteLinkIterator counters = GameManager.groupsArray[422].linkIterator();
                if (counters.hasNext()) {
                    BasicSprite counter = counters.next();
                    Variables.global_intVolatile[97] = LorlaTro.tools.Indicators.getSpritePositionX(counter);
                    Variables.global_intVolatile[98] = LorlaTro.tools.Indicators.getSpritePositionY(counter);
                }
                BasicSpriteLinkIterator drops = GameManager.groupsArray[449].linkIterator();
                while (drops.hasNext()) {
                    BasicSprite drop = drops.next();
                    Variables.numProperty.put(Variables.propertyKey(drop, 0), 2880);
                    Variables.numProperty.put(Variables.propertyKey(drop, 69), Variables.global_intVolatile[98]);
                    Variables.numProperty.put(Variables.propertyKey(sprite, 3), Variables.numProperty.get(Variables.propertyKey(sprite, 3)) + 2880);
                }
                Actions.addTimedTask(72, sprite, 500, false);
                break;
            }
            case 424:
                // A burst shows once (its animation end removes it).
                Actions.setAnimationSequenceRunOnce(BasicCanvas.Canvas.Manager, sprite, 10, false);
                break;
            case 427:
                // The aim hint grows in (condition 8 stops it at its size).
                Actions.setScale(sprite, 28800, 28800);
                Actions.setScaleSpeed(sprite, 576000, 576000);
                break;
            case 472:
            case 479:
                // Cross-promotion banners (splash, loading screen) take the next campaign's
                // picture; with no campaign (UserAux stays -1) there is nothing to show.
                Actions.setCrossPromotionSkin(sprite);
                if (sprite.UserAux < 0) {
                    Actions.setVisibility(sprite, false);
                }
                break;
            case 464:
                // Its touch area (type 465) points back at it (slot 1).
                Variables.instProperty.get(Variables.propertyKey(newChildSprite(sprite, 465, false,
                        LorlaTro.tools.Indicators.getSpritePositionX(sprite), LorlaTro.tools.Indicators.getSpritePositionY(sprite)), 1)).addSprite(sprite);
                break;
            default:
                break;
        }
        Variables.firstSprite = caller;
    }

    /**
     * Makes a sprite of the given type at x, y (on top), runs its creation with the father as
     * fatherSprite, and returns it. firstSprite and fatherSprite are restored.
     */
    private static BasicSprite newChildSprite(BasicSprite father, int type, boolean animatable, int x, int y) {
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
        newChildSprite(sprite, 485, false, width / 2 - 202 * 2880, height - 120 * 2880);
        BasicSprite bar = newChildSprite(sprite, 480, true, width / 2 - 202 * 2880, height - 80 * 2880);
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
        BasicSprite logo = newChildSprite(sprite, 452, true, (LorlaTro.tools.Indicators.getCanvasWidth(BasicCanvas.Canvas) - 716 * 2880) / 2,
                (LorlaTro.tools.Indicators.getCanvasHeight(BasicCanvas.Canvas) - 151 * 2880) / 2);
        Variables.instProperty.get(Variables.propertyKey(sprite, 1)).addSprite(logo);
        Variables.global_intVolatile[62] += 576000;
        Variables.global_intVolatile[73] = 2880;
        Actions.addTimedTask(47, sprite, 2500, false);
    }

    /**
     * Store room: the ball menu's back button (type 410), two category tabs (type 263, group 250:
     * slot 89 the category, list 91 its items, slot 92 active) and four item panels a category
     * (type 257, group 249: slot 75 the menu, 4 the ball menu, slot 77 the item 1 to 8, slot 88
     * on), whose texts follow them (event 22). The first category is chosen (global 74).
     */
    private static void onNewBallMenu(BasicSprite sprite) {
        newChildSprite(sprite, 410, true, 50 * 2880, 49 * 2880);
        Variables.global_intVolatile[74] = 2880;
        for (int c = 0; c < 2; c++) {
            BasicSprite tab = newChildSprite(sprite, 263, true, (110 + 370 * c) * 2880, 20 * 2880);
            Variables.numProperty.put(Variables.propertyKey(tab, 89), (c + 1) * 2880);
            Variables.numProperty.put(Variables.propertyKey(tab, 92), 2880);
            BasicCanvas.Canvas.variableChangedEvent(21, tab);
            for (int i = 0; i < 4; i++) {
                BasicSprite item = newChildSprite(sprite, 257, false, (92 + 320 * (i % 2)) * 2880, (96 + 192 * (i / 2)) * 2880);
                Variables.instProperty.get(Variables.propertyKey(tab, 91)).addSprite(item);
                Variables.numProperty.put(Variables.propertyKey(item, 75), 4 * 2880);
                Variables.numProperty.put(Variables.propertyKey(item, 77), (4 * c + i + 1) * 2880);
                Variables.numProperty.put(Variables.propertyKey(item, 88), 2880);
                BasicCanvas.Canvas.variableChangedEvent(22, item);
            }
            LorlaTro.events.CustomEventHandler._set_category_selected__250(tab, Variables.global_intVolatile[74]);
        }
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
        // The page arrows (type 466, group 461) beside them: slot 2 the side (-2880 left), slot 3
        // at 2880 turns to the next page. Timer 78 shows those that have a page to turn to.
        BasicSprite arrow = newChildSprite(sprite, 466, true, 20 * 2880, top + 91 * 2880);
        Variables.numProperty.put(Variables.propertyKey(arrow, 2), -2880);
        Variables.numProperty.put(Variables.propertyKey(arrow, 3), 0);
        newChildSprite(sprite, 466, true, LorlaTro.tools.Indicators.getCanvasWidth(BasicCanvas.Canvas) - 86 * 2880, top + 91 * 2880);
        Actions.addTimedTask(78, sprite, 1, false);
    }
}
