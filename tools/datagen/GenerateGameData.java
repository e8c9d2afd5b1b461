import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

/**
 * Writes the game's data files (src/main/assets/data/levels.bin, data.bin, strings.bin) and the placeholder art
 * (src/main/assets/images/*.png, src/main/assets/fonts/*.png) from spec.txt and rooms.txt beside this file.
 * Formats: Variables.loadArrays / AbstractCanvas.getNext*Array (big-endian short-length arrays) and
 * ResourceManager.loadStrings (a zero key header, so the bytes stay as written).
 * Run from the project root: java tools/datagen/GenerateGameData.java
 */
public class GenerateGameData {

	static final int P = 2880;
	/** Abstract animation ids registered for every animatable type (the ids the code sets or compares). */
	static final int[] ANIMS = {0, 2, 4, 6, 7, 9, 10, 13, 14, 15, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34,
			35, 41, 42, 43, 44, 45, 46, 50, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 87, 88};
	/** Animation ids a single type asks for beyond ANIMS: the tutorial panel's pages (its animation = page number). */
	static final int[][] EXTRA_ANIMS = {{343, 1, 3, 5, 8, 11, 12, 16, 17, 18, 19, 20}};
	/** Hit, lit and pressed states: drawn with the second image of a type. */
	static final int[] ACTIVE_ANIMS = {23, 24, 25, 26, 30, 32};
	static final int ANIM_RATE = 400;
	static final int DEFAULT_ANIM = 2;
	static final int GROUPS = 496;
	/** Sprites this big (logical pixels) are panels and backgrounds, drawn pale and without a word. */
	static final int PANEL = 40000;

	static final int FONT_MENU_IMAGE = 30000, FONT_MENU_INV_IMAGE = 30001, FONT_TEXT_IMAGE = 30002;
	static final int TEXT_FONT = 2;
	static final int TILE_MENU_IMAGE = 20000, TILE_ROOM_IMAGE = 20001;

	static class Type {
		int id, s, w, h, ud = -1;
		char kind;
		int[] params = new int[0];
	}

	static class Entry {
		char kind;
		int type, x, y, z, anim = DEFAULT_ANIM;

		Entry(char kind, int type, int x, int y, int z) {
			this.kind = kind; this.type = type; this.x = x; this.y = y; this.z = z;
		}
	}

	static Map<Integer, Type> types = new TreeMap<>();
	static Map<Integer, Map<Integer, Integer>> roomFixed = new TreeMap<>();
	static Map<Integer, Integer> roomCount = new TreeMap<>();
	static Map<Integer, List<Integer>> roomDestroyed = new TreeMap<>();
	static Map<Integer, Map<Integer, Entry>> roomPlaced = new TreeMap<>();
	static List<String> strings = new ArrayList<>();
	static Map<String, Integer> labelIds = new LinkedHashMap<>();

	/** Parent groups (child -> parents), from handler names and property use in the code, plus the game's kinds. */
	static final int[][] PARENTS = {
		{63, 67}, {145, 67}, {149, 67}, {152, 67}, {34, 67}, {80, 67},
		{393, 91}, {396, 91}, {451, 91},
		// the ball menu: its item panels (257) are canvas only, and a button's press (77) animates: 251 is no button (93)
		{257, 249}, {263, 250}, {250, 249}, {249, 251}, {93, 77}, {77, 76},
		{222, 77}, {229, 77}, {410, 77}, {436, 77}, {343, 76}, {389, 76},
		{11, 82}, {12, 82}, {13, 82}, {14, 82}, {16, 82}, {314, 82},
		// the main menu's side panel, slid by button 14
		{16, 83}, {314, 83},
		{73, 72}, {74, 72}, {109, 66}, {491, 488}, {493, 488}, {495, 488},
		// dialog panels of the dialog manager
		{220, 76}, {335, 76}, {336, 76}, {347, 76}, {369, 76},
		// pegs laid out in the rooms, and the bucket
		{26, 67}, {27, 67}, {28, 67}, {29, 67}, {30, 67}, {31, 67}, {32, 67}, {33, 67}, {35, 67}, {36, 67}, {40, 67},
		{44, 67}, {45, 67}, {46, 67}, {47, 67}, {48, 67}, {49, 67}, {50, 67}, {51, 67}, {52, 67}, {53, 67}, {54, 67},
		{55, 67}, {56, 67}, {57, 67}, {58, 67}, {59, 67}, {60, 67}, {61, 67}, {62, 67},
		{37, 89},
		// the level map's page arrows
		{466, 461},
	};
	/** Touch events per touch group (TouchEventHandler.dispatchLocalEvent); 8 on a drag group lets it be dragged. */
	static final int[][] TOUCH = {
		{18, 1}, {77, 5}, {78, 8}, {80, 1}, {82, 5}, {91, 5}, {164, 1}, {211, 4}, {216, 4}, {218, 4},
		{250, 5}, {295, 4}, {307, 5}, {343, 4}, {400, 4}, {402, 1}, {405, 5}, {456, 8}, {458, 5}, {461, 5},
		{465, 5}, {472, 1}, {479, 1},
		// the store's full-screen cover takes drags as well, so nothing under it is dragged
		{240, 13},
	};
	/** Words on the controls (images of animatable types, labels of canvas types). */
	static final Object[][] WORDS = {
		{18, "Ball store"}, {12, "Play"}, {11, "Missions"}, {13, "More"}, {14, "Panel"}, {314, "Panel"}, {16, "Menu"},
		{458, "OK"}, {464, "Level"}, {402, "Buy"}, {405, "Coins"}, {400, "Coin store"},
		{472, "Promo"}, {479, "Promo"}, {229, "Back"}, {222, "OK"}, {410, "Back"}, {436, "OK"},
		{263, "Tab"}, {164, "Pause"}, {211, "Ball"}, {216, "Ball"}, {218, "Ball"}, {295, "Close"}, {38, "Menu"},
		{39, "Retry"}, {393, "Add"}, {396, "Add"}, {451, "Add"}, {429, "Tilt"},
		// the marks of the special pegs, the touch-to-aim layout and the aim hint
		{425, "Safe"}, {150, "Mega"}, {154, "Boom"}, {151, "Aim"}, {181, "Touch to aim"}, {427, "Touch to aim"},
	};

	static Map<Integer, List<Integer>> parents = new TreeMap<>();
	static Map<Integer, Integer> touchOf = new TreeMap<>();
	static Map<Integer, String> words = new TreeMap<>();

	public static void main(String[] args) throws IOException {
		Path root = Path.of(args.length > 0 ? args[0] : ".");
		Path dir = root.resolve("tools/datagen");
		Path assets = root.resolve("src/main/assets");
		for (int[] p : PARENTS) parents.computeIfAbsent(p[0], k -> new ArrayList<>()).add(p[1]);
		for (int[] t : TOUCH) touchOf.put(t[0], t[1]);
		for (Object[] w : WORDS) words.put((Integer) w[0], (String) w[1]);
		readSpec(dir.resolve("spec.txt"));
		readRooms(dir.resolve("rooms.txt"));
		buildStrings(dir.resolve("strings.txt"));
		Files.createDirectories(assets.resolve("data"));
		Files.createDirectories(assets.resolve("images"));
		Files.createDirectories(assets.resolve("fonts"));
		for (String sub : new String[] {"images", "fonts"}) // the art is all written again below
			try (var old = Files.newDirectoryStream(assets.resolve(sub), "*.png")) {
				for (Path f : old) Files.delete(f);
			}
		Files.write(assets.resolve("data/strings.bin"), stringsBin());
		Files.write(assets.resolve("data/levels.bin"), levelsBin());
		Files.write(assets.resolve("data/data.bin"), dataBin(assets));
	}

	// ---------------------------------------------------------------- spec

	static void readSpec(Path p) throws IOException {
		for (String line : Files.readAllLines(p)) {
			String[] f = line.trim().split("\\s+");
			if (f[0].equals("T")) {
				Type t = new Type();
				t.id = Integer.parseInt(f[1]);
				t.kind = f[2].charAt(0);
				t.s = Integer.parseInt(f[3]);
				if (!f[4].equals("-")) { t.w = Integer.parseInt(f[4]); t.h = Integer.parseInt(f[5]); }
				if (!f[8].equals("-")) t.ud = Integer.parseInt(f[8]);
				if (!f[9].equals("-")) t.params = Arrays.stream(f[9].split(",")).mapToInt(Integer::parseInt).toArray();
				types.put(t.id, t);
			} else if (f[0].equals("R")) {
				int room = Integer.parseInt(f[1]);
				roomCount.put(room, Integer.parseInt(f[2]));
				Map<Integer, Integer> fixed = new TreeMap<>();
				List<Integer> destroyed = new ArrayList<>();
				for (int i = 3; i < f.length; i++) {
					if (f[i].equals("D")) {
						if (!f[i + 1].equals("-"))
							for (String d : f[i + 1].split(",")) destroyed.add(Integer.parseInt(d));
						break;
					}
					String[] kv = f[i].split("=");
					fixed.put(Integer.parseInt(kv[0]), Integer.parseInt(kv[1]));
				}
				destroyed.sort(null);
				roomFixed.put(room, fixed);
				roomDestroyed.put(room, destroyed);
			}
		}
	}

	static void readRooms(Path p) throws IOException {
		for (String line : Files.readAllLines(p)) {
			String[] f = line.trim().split("\\s+");
			if (!f[0].equals("P")) continue;
			Entry e = new Entry(f[3].charAt(0), Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]),
					Integer.parseInt(f[7]));
			e.anim = Integer.parseInt(f[8]);
			roomPlaced.computeIfAbsent(Integer.parseInt(f[1]), k -> new TreeMap<>()).put(Integer.parseInt(f[2]), e);
		}
	}

	// ---------------------------------------------------------------- groups, touch, kinds

	static List<Integer> groupsOf(int type) {
		LinkedHashSet<Integer> g = new LinkedHashSet<>();
		g.add(type);
		List<Integer> queue = new ArrayList<>(g);
		for (int i = 0; i < queue.size(); i++)
			for (int parent : parents.getOrDefault(queue.get(i), List.of()))
				if (g.add(parent)) queue.add(parent);
		return new ArrayList<>(g);
	}

	static int touchFlags(int type) {
		int f = 0;
		for (int g : groupsOf(type)) f |= touchOf.getOrDefault(g, 0);
		return f;
	}

	static boolean inGroup(int type, int group) {
		return groupsOf(type).contains(group);
	}

	static String wordOf(int type) {
		for (int g : groupsOf(type))
			if (words.containsKey(g)) return words.get(g);
		// touch areas drawn by canvas types (level buttons, overlays) stay bare
		Type t = types.get(type);
		return t.kind == 'A' && t.w * t.h < PANEL && touchFlags(type) != 0 && touchFlags(type) != 8 ? "Tap" : null;
	}

	// ---------------------------------------------------------------- strings

	static int EMPTY, BADGE;

	static void buildStrings(Path file) throws IOException {
		Map<Integer, String> texts = new TreeMap<>();
		for (String line : Files.readAllLines(file)) {
			if (line.isBlank() || line.startsWith("#")) continue;
			int sp = line.indexOf(' ');
			texts.put(Integer.parseInt(line.substring(0, sp)), line.substring(sp + 1));
		}
		int count = Math.max(511, ((TreeMap<Integer, String>) texts).lastKey() + 1);
		for (int i = 0; i < count; i++) strings.add(texts.getOrDefault(i, "Text " + i));
		// the generator's own strings (empty text frames, badge texts, canvas labels) take free indices from 511 on
		taken = texts.keySet();
		EMPTY = addString("");
		BADGE = addString("Badge");
		for (Type t : types.values())
			if (t.kind == 'C' && wordOf(t.id) != null) labelIds.put(wordOf(t.id), 0);
		for (String w : labelIds.keySet()) labelIds.put(w, addString(w));
	}

	static int next = 511;
	static java.util.Set<Integer> taken;

	static int addString(String s) {
		while (taken.contains(next)) next++;
		if (next < strings.size()) strings.set(next, s);
		else strings.add(s);
		return next++;
	}

	static byte[] stringsBin() throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.write(new byte[25]); // mult, inc, shift, seed all zero: the bytes after the header stay as written
		o.writeShort(strings.size());
		byte[] enc = "UTF-8".getBytes(StandardCharsets.ISO_8859_1);
		o.writeShort(enc.length);
		o.write(enc);
		for (String s : strings) {
			byte[] b = s.getBytes(StandardCharsets.UTF_8);
			o.writeShort(b.length);
			o.write(b);
		}
		return bo.toByteArray();
	}

	// ---------------------------------------------------------------- levels

	static final int[] PEG_FILLERS = {44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62};

	static Entry[] layoutRoom(int room) {
		int n = roomCount.get(room);
		Entry[] e = new Entry[n];
		Map<Integer, Integer> fixed = roomFixed.get(room);
		Map<Integer, Entry> placed = roomPlaced.getOrDefault(room, Map.of());
		for (Map.Entry<Integer, Entry> p : placed.entrySet()) {
			if (p.getKey() >= e.length) e = Arrays.copyOf(e, p.getKey() + 1); // past the last index: no creation event
			Integer want = fixed.get(p.getKey());
			if (want != null && want != p.getValue().type)
				throw new IllegalStateException("room " + room + " index " + p.getKey() + " must hold type " + want);
			e[p.getKey()] = p.getValue();
		}
		List<Integer> pegs = new ArrayList<>();
		for (Map.Entry<Integer, Integer> f : fixed.entrySet()) {
			int i = f.getKey();
			if (e[i] != null) continue;
			Type t = types.get(f.getValue());
			e[i] = new Entry(t.kind, t.id, 0, 0, 40);
			if (inGroup(t.id, 67)) pegs.add(i);
			else if (t.id == 38) { e[i].x = 0; e[i].y = 430; }
			else if (t.id == 39) { e[i].x = 725; e[i].y = 430; }
		}
		boolean play = room >= 4 && room <= 33;
		if (play) {
			// the indices whose sprite the room destroys right after its creation get inert fillers
			for (int i : roomDestroyed.get(room)) if (e[i] == null) e[i] = new Entry('C', 490, -1000, -1000, 0);
			List<Integer> free = new ArrayList<>();
			for (int i = 0; i < n; i++) if (e[i] == null) free.add(i);
			// cannon; the level 2 and 4 tutorial starter and the music, whose creation events do something; score
			// keeper, level progress, dialog manager, wallet, bucket, pause listener and button, the four ball slots
			List<Entry> order = new ArrayList<>(List.of(new Entry('A', 105, 350, 0, 30)));
			if (room == 8 || room == 10) order.add(new Entry('C', 412, -1000, -1000, 0));
			order.addAll(List.of(new Entry('C', 352, -1000, -1000, 0), new Entry('C', 121, 600, 0, 50),
					new Entry('C', 463, -1000, -1000, 0), new Entry('C', 182, 0, 0, 60), new Entry('C', 65, 372, 0, 50),
					new Entry('A', 37, 325, 430, 30), new Entry('K', 2, 0, 0, 0), new Entry('A', 164, 760, 5, 50)));
			// level 1 shows the tilt hint (the bucket control tutorial), with its creation event
			if (room == 7) order.add(2, new Entry('C', 429, 480, 60, 60));
			// the ball bar: the four ball slots in their buttons (216), the store button (400) top left
			for (int b = 0; b < 4; b++) order.add(new Entry('A', 194, 22 + 72 * b, 425, 55));
			for (int b = 0; b < 4; b++) order.add(new Entry('A', 216, 5 + 72 * b, 405, 50));
			order.add(new Entry('A', 400, 10, 5, 50));
			// the first ones take the free indices (from the end), so that they get the room's creation event
			for (Entry o : order) {
				if (free.isEmpty()) {
					// past the room's last index: created with the room, without a creation event
					e = Arrays.copyOf(e, e.length + 1);
					e[e.length - 1] = o;
					continue;
				}
				Integer at = o.type == 105 && free.contains(0) ? 0 : free.get(free.size() - 1);
				free.remove(at);
				e[at] = o;
			}
			// the ball type message (172) and the shots left (173), past the room's last index
			e = Arrays.copyOf(e, e.length + 2);
			e[e.length - 2] = new Entry('C', 172, 330, 370, 60);
			e[e.length - 1] = new Entry('A', 173, 172, 12, 50);
			int k = 0;
			for (int i : free) {
				e[i] = new Entry('A', PEG_FILLERS[k++ % PEG_FILLERS.length], 0, 0, 10);
				pegs.add(i);
			}
			pegs.sort(null);
			int cols = 13, rowsN = (pegs.size() + cols - 1) / cols;
			for (int j = 0; j < pegs.size(); j++) {
				Entry p = e[pegs.get(j)];
				int r = j / cols, c = j % cols;
				p.x = 70 + c * 52 + (r % 2) * 26;
				p.y = 140 + (rowsN <= 1 ? 100 : r * Math.min(60, 250 / Math.max(1, rowsN - 1)));
				p.z = 10;
			}
		}
		for (int i = 0; i < e.length; i++)
			if (e[i] == null) e[i] = new Entry('C', 490, -1000, -1000, 0); // inert canvas, off screen
		return e;
	}

	static byte[] levelsBin() throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(35);
		for (int room = 0; room < 35; room++) {
			List<Integer> v = new ArrayList<>();
			Entry[] es = layoutRoom(room);
			v.add(es.length);
			for (Entry e : es) {
				if (e.kind == 'K') {
					v.addAll(List.of(0, e.type, 0));
				} else if (e.kind == 'C') {
					v.addAll(List.of(2, e.type, e.x, e.y, e.z, 0, 1));
				} else {
					v.addAll(List.of(3, e.type, e.x, e.y, e.z, 0, e.anim, 1));
				}
			}
			writeShorts(o, v.stream().mapToInt(Integer::intValue).toArray());
		}
		return bo.toByteArray();
	}

	// ---------------------------------------------------------------- data.bin

	static int[][] S = new int[403][];
	static int[][] I = new int[87][];
	static int[][][] I2 = new int[141][][];
	static int[][][][] I3 = new int[3][][][];
	static int[][][] S2 = new int[3][][];
	static int[][][][] S3 = new int[2][][][];

	/** Shape lists: hit boxes first where the collision handlers read them (I[3], I[13]), the ball (I[25]), dots (I[4]). */
	static final int[] SHAPES_R = {1, 1, 1, 4, 4, 4, 4, 4};
	static final int[] SHAPES_BALL = {0, 1, 1, 4, 4, 4, 4, 4};
	static final int[] SHAPES_DOT = {4, 4, 4, 4, 4, 0};
	static final int[] SHAPES_T = {4, 4, 4, 4, 4, 1};

	static byte[] dataBin(Path assets) throws IOException {
		// groups of every type, the controllers included
		for (Type t : types.values()) S[t.s] = groupsOf(t.id).stream().mapToInt(Integer::intValue).toArray();
		S[352] = new int[] {0, 1, TEXT_FONT};
		S[354] = S[352];
		S[359] = S[352];
		S[384] = S[352];
		S[401] = new int[361];
		for (int d = 0; d <= 360; d++) S[401][d] = (int) Math.round(1000 * Math.sin(Math.toRadians(d)));

		for (int i = 0; i < 87; i++) I[i] = new int[0];
		for (Type t : types.values())
			if (t.ud >= 0) I[t.ud] = t.ud == 3 || t.ud == 13 ? SHAPES_R : t.ud == 25 ? SHAPES_BALL : t.ud == 4 ? SHAPES_DOT : SHAPES_T;
		I[78] = new int[1001];
		I[79] = new int[1001];
		for (int i = 0; i <= 1000; i++) {
			I[78][i] = (int) Math.round(1000 * Math.toDegrees(Math.atan(i / 1000.0)));
			I[79][i] = (int) Math.round(1000 * Math.toDegrees(Math.asin(i / 1000.0)));
		}
		I[80] = new int[] {0, 1};
		I[81] = new int[GROUPS - 11];
		for (Type t : types.values()) if (t.id >= 11) I[81][t.id - 11] = touchFlags(t.id);
		I[83] = new int[] {255, 255, 255};
		I[84] = new int[] {1, 2};
		I[85] = new int[GROUPS];
		Arrays.fill(I[85], 1 | 2 | 8 | 16 | 32);
		I[86] = new int[GROUPS];
		Arrays.fill(I[86], DEFAULT_ANIM);

		for (Type t : types.values())
			for (int p : t.params) I2[p] = params(t);
		I2[128] = new int[32][4];
		for (int[] row : I2[128]) Arrays.fill(row, BADGE);
		I2[129] = new int[0][];
		I2[130] = new int[][] {{0, 4, DEFAULT_ANIM, 30 * P, 30 * P}};
		I2[131] = new int[][] {{800, 480}};
		I2[138] = new int[][] {{800, 480, 0}};
		// sounds the scripts play: 0 the menu music (type 2, one music at a time), 1 the win and 2 the fail jingle
		I2[139] = new int[][] {{2, 0, 2000}, {1, 1, 800}, {1, 2, 800}};
		Files.createDirectories(assets.resolve("sounds"));
		writeTone(assets.resolve("sounds/0.bin"), 2000, new int[] {262, 330, 392, 330});
		writeTone(assets.resolve("sounds/1.bin"), 800, new int[] {523, 659, 784});
		writeTone(assets.resolve("sounds/2.bin"), 800, new int[] {392, 330, 262});

		sprites(assets);
		backgrounds(assets);
		fonts(assets);

		for (int i = 0; i < 403; i++) if (S[i] == null) throw new IllegalStateException("S" + i);
		for (int i = 0; i < 141; i++) if (I2[i] == null) throw new IllegalStateException("I2 " + i);

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeShort(S.length);
		for (int[] a : S) writeShorts(o, a);
		o.writeShort(I.length);
		for (int[] a : I) writeInts(o, a);
		o.writeShort(I2.length);
		for (int[][] a : I2) writeInts2(o, a);
		o.writeShort(I3.length);
		for (int[][][] a : I3) {
			o.writeShort(a.length);
			for (int[][] b : a) writeInts2(o, b);
		}
		o.writeShort(S2.length);
		for (int[][] a : S2) writeShorts2(o, a);
		o.writeShort(S3.length);
		for (int[][][] a : S3) {
			o.writeShort(a.length);
			for (int[][] b : a) writeShorts2(o, b);
		}
		return bo.toByteArray();
	}

	/** Fill and outline of the ellipse of the dot-like canvas types (shape list I[4], I[25]); none for the rest. */
	static final int[][] ELLIPSES = {
		{109, 230, 230, 240, 60, 60, 70}, {81, 60, 60, 80, -1, 0, 0}, {79, 60, 60, 80, -1, 0, 0}, {99, 60, 60, 80, -1, 0, 0},
		{120, 60, 60, 80, -1, 0, 0}, {113, -1, 0, 0, 220, 40, 40},
	};

	static int[] colour(int key, int r, int g, int b) {
		return r < 0 ? new int[] {key, -1} : new int[] {key, r, 0, g, 0, b};
	}

	/**
	 * Params table for a type's shape list: hit-box rectangles over the sprite, text frames stacked from the top
	 * (frame k starts k fifths down), the ellipse of a dot.
	 */
	static int[][] params(Type t) {
		int[] shapes = I[t.ud];
		int[][] rows = new int[shapes.length + 1][];
		rows[0] = new int[shapes.length];
		String word = wordOf(t.id);
		boolean labelled = false;
		int text = 0;
		for (int i = 0; i < shapes.length; i++) {
			rows[0][i] = i;
			int[] box = {1, 0, 2, 0, 3, t.w * P, 4, t.h * P};
			if (shapes[i] == 1) {
				rows[i + 1] = concat(box, new int[] {5, -1, 6, -1, 13, 1, 14, 0});
			} else if (shapes[i] == 0) {
				int[] e = {0, -1, 0, 0, -1, 0, 0};
				for (int[] c : ELLIPSES) if (c[0] == t.id) e = c;
				rows[i + 1] = concat(box, concat(colour(6, e[1], e[2], e[3]), colour(5, e[4], e[5], e[6])));
			} else {
				int top = t.h * text++ / 5;
				// the store's packs: their words stand 66 px down, as the more-games pack lifts its own by that much
				if (t.id == 405) top = Math.min(t.h, top + 66);
				box = new int[] {1, 0, 2, top * P, 3, t.w * P, 4, (t.h - top) * P};
				if (t.kind == 'C' && word != null && !labelled) {
					labelled = true;
					rows[i + 1] = concat(box, new int[] {5, 20, 0, 40, 0, 110, 6, 120, 0, 170, 0, 255, 9, 1, 10, 0, 11,
							TEXT_FONT, 12, labelIds.get(word)});
				} else if (top == 0 && t.id == 257) {
					// the ball menu's item panel: its first frame filled pale under the texts
					rows[i + 1] = concat(box, new int[] {5, -1, 6, 235, 0, 225, 0, 200, 9, 1, 10, 0, 11, TEXT_FONT, 12, EMPTY});
				} else if (top == 0 && t.id == 492) {
					// the badge popup's bar: the first frame filled, its x, y and width moved by timer 86
					rows[i + 1] = concat(box, new int[] {5, -1, 6, 80, 0, 200, 0, 80, 9, 1, 10, 0, 11, TEXT_FONT, 12, EMPTY});
				} else {
					rows[i + 1] = concat(box, new int[] {5, -1, 6, -1, 9, 1, 10, 0, 11, TEXT_FONT, 12, EMPTY});
				}
			}
		}
		return rows;
	}

	static int[] concat(int[] a, int[] b) {
		int[] r = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	// ---------------------------------------------------------------- sprites and their images

	static final int[][] UV_FULL = {{0, 0, 16384, 16384}};

	/** Kind of an animatable type: its colour pair (normal, active) and shape. */
	static Object[] look(Type t) {
		if (inGroup(t.id, 67)) return new Object[] {"peg", new Color(255, 140, 0), new Color(255, 230, 60), true};
		if (inGroup(t.id, 66) || t.id == 449) return new Object[] {"ball", new Color(150, 150, 160), new Color(240, 240, 250), true};
		if (t.id == 473) return new Object[] {"light", new Color(245, 245, 245), new Color(200, 200, 200), true}; // tinted by the scripts
		if (t.id == 105) return new Object[] {"cannon", new Color(30, 110, 40), new Color(70, 190, 90), false};
		if (inGroup(t.id, 89)) return new Object[] {"bucket", new Color(130, 75, 30), new Color(200, 130, 60), false};
		if (wordOf(t.id) != null || (touchFlags(t.id) != 0 && t.w * t.h < PANEL))
			return new Object[] {"button", new Color(50, 100, 210), new Color(20, 35, 100), false};
		if (t.w * t.h >= PANEL) return new Object[] {"panel", new Color(235, 225, 200), new Color(205, 195, 165), false};
		return new Object[] {"thing", new Color(120, 120, 165), new Color(175, 175, 215), false};
	}

	static void sprites(Path assets) throws IOException {
		List<int[]> sub = new ArrayList<>(), anims = new ArrayList<>(), animSubs = new ArrayList<>(), logical = new ArrayList<>();
		List<int[][]> subUV = new ArrayList<>();
		List<int[]> frameSeq = new ArrayList<>();
		Map<String, Integer> imageIds = new LinkedHashMap<>();
		int plainImages = 0;
		for (Type t : types.values()) {
			if (t.kind != 'A') continue;
			logical.add(new int[] {t.id, t.w, t.h});
			Object[] look = look(t);
			String word = wordOf(t.id);
			int[] subIndex = new int[3];
			// a third image for the store's more-games pack (405, animation 78): the pack without a word, under its own texts
			for (int state = 0; state < (t.id == 405 ? 3 : 2); state++) {
				String w = state < 2 ? word : null;
				String key = look[0] + "/" + state % 2 + "/" + (w == null ? "" : w + "/" + t.w + "x" + t.h);
				Integer img = imageIds.get(key);
				if (img == null) {
					img = w == null ? ++plainImages : 10000 + state * 1000 + t.id;
					imageIds.put(key, img);
					writeImage(assets.resolve("images/" + img + ".png"), (Color) look[1 + state % 2], (Boolean) look[3], w, t.w, t.h);
				}
				subIndex[state] = sub.size();
				sub.add(new int[] {img, t.w, t.h, 0, 0, 0, 0});
				subUV.add(UV_FULL);
				frameSeq.add(new int[] {0});
			}
			int[] extra = {};
			for (int[] x : EXTRA_ANIMS) if (x[0] == t.id) extra = Arrays.copyOfRange(x, 1, x.length);
			for (int a : concat(ANIMS, extra)) {
				anims.add(new int[] {(a << 16) | t.id, ANIM_RATE, 1});
				animSubs.add(new int[] {t.id == 405 && a == 78 ? subIndex[2] : Arrays.binarySearch(ACTIVE_ANIMS, a) >= 0 ? subIndex[1] : subIndex[0]});
			}
		}
		S2[0] = animSubs.toArray(new int[0][]);
		S2[1] = sub.toArray(new int[0][]);
		S2[2] = logical.toArray(new int[0][]);
		S3[0] = subUV.toArray(new int[0][][]);
		I2[133] = frameSeq.toArray(new int[0][]);
		I2[134] = anims.toArray(new int[0][]);
	}

	static void writeImage(Path file, Color c, boolean round, String word, int w, int h) throws IOException {
		int iw = 16, ih = 16;
		if (word != null) {
			// keep the sprite's proportions so the word is not squashed when the image is stretched
			iw = 128;
			ih = Math.max(16, Math.min(128, Integer.highestOneBit(Math.max(1, 128 * h / Math.max(1, w)) * 2 - 1)));
		}
		BufferedImage img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(c);
		if (round) g.fillOval(0, 0, iw, ih);
		else if (word != null) g.fillRoundRect(0, 0, iw, ih, ih / 2, ih / 2);
		else g.fillRect(0, 0, iw, ih);
		if (word != null) {
			g.setColor(Color.WHITE);
			int size = Math.min(ih * 3 / 4, 40);
			Font f = dejavu("DejaVuSans-Bold.ttf", size);
			FontMetrics m = g.getFontMetrics(f);
			while (m.stringWidth(word) > iw - 8 && size > 6) m = g.getFontMetrics(f = f.deriveFont((float) --size));
			g.setFont(f);
			g.drawString(word, (iw - m.stringWidth(word)) / 2, (ih - m.getHeight()) / 2 + m.getAscent());
		}
		g.dispose();
		ImageIO.write(img, "png", file.toFile());
	}

	/** A short WAV (8 kHz, 8-bit mono) playing the notes one after another. */
	static void writeTone(Path file, int millis, int[] notes) throws IOException {
		int rate = 8000, n = rate * millis / 1000;
		byte[] pcm = new byte[n];
		for (int i = 0; i < n; i++) {
			int note = notes[i * notes.length / n];
			pcm[i] = (byte) (128 + 40 * Math.sin(2 * Math.PI * note * i / rate));
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeBytes("RIFF");
		o.writeInt(Integer.reverseBytes(36 + n));
		o.writeBytes("WAVEfmt ");
		o.writeInt(Integer.reverseBytes(16));
		o.writeShort(Short.reverseBytes((short) 1)); // PCM
		o.writeShort(Short.reverseBytes((short) 1)); // mono
		o.writeInt(Integer.reverseBytes(rate));
		o.writeInt(Integer.reverseBytes(rate)); // bytes per second
		o.writeShort(Short.reverseBytes((short) 1)); // block align
		o.writeShort(Short.reverseBytes((short) 8)); // bits
		o.writeBytes("data");
		o.writeInt(Integer.reverseBytes(n));
		o.write(pcm);
		Files.write(file, bo.toByteArray());
	}

	// ---------------------------------------------------------------- backgrounds

	static void backgrounds(Path assets) throws IOException {
		// rooms 0 (menu frame), 1, 2 and 3 (tiled room backgrounds); one 64x64 tile set each
		int rooms = 4;
		I2[137] = new int[rooms][];
		I2[135] = new int[rooms][];
		I2[136] = new int[rooms][];
		S3[1] = new int[rooms][][];
		I3[2] = new int[rooms][][];
		for (int r = 0; r < rooms; r++) {
			I2[137][r] = new int[] {1, 0, 10, 15, 64, 64, 1, 64, 64, 1};
			I2[135][r] = new int[] {0};
			I2[136][r] = new int[] {0, 1, r == 0 ? TILE_MENU_IMAGE : TILE_ROOM_IMAGE};
			S3[1][r] = UV_FULL;
			I3[2][r] = r == 0 ? new int[][] {{1}, {1}, {1}, {1}, {1}, {1}, {1}, {1}, {1}} : new int[][] {{1}};
		}
		writeImage(assets.resolve("images/" + TILE_MENU_IMAGE + ".png"), new Color(30, 45, 90), false, null, 0, 0);
		writeImage(assets.resolve("images/" + TILE_ROOM_IMAGE + ".png"), new Color(215, 235, 250), false, null, 0, 0);
	}

	// ---------------------------------------------------------------- fonts

	static Font dejavu(String name, float size) {
		try {
			File f = new File("/usr/share/fonts/truetype/dejavu/" + name);
			return Font.createFont(Font.TRUETYPE_FONT, f).deriveFont(size);
		} catch (Exception e) {
			throw new IllegalStateException("DejaVu font missing (Debian package fonts-dejavu-core): " + name, e);
		}
	}

	/** Draws ASCII 33..126 into a 256x256 atlas; returns {lineBreak rows, render rows, header}. */
	static Object[] atlas(Path file, int imageId, float size, Color color) throws IOException {
		return atlas(file, imageId, size, color, null);
	}

	/** The same, keeping only the rows of the letters in keep (when not null). */
	static Object[] atlas(Path file, int imageId, float size, Color color, String keep) throws IOException {
		BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Font f = dejavu("DejaVuSans-Bold.ttf", size);
		g.setFont(f);
		g.setColor(color);
		FontMetrics m = g.getFontMetrics();
		int lineH = m.getAscent() + m.getDescent();
		List<int[]> lb = new ArrayList<>(), render = new ArrayList<>();
		int space = m.charWidth(' ');
		lb.add(new int[] {' ', 0, 0, space});
		int x = 0, y = 0;
		for (char c = 33; c < 127; c++) {
			int adv = m.charWidth(c), cw = adv + 2;
			if (x + cw > 256) { x = 0; y += lineH + 2; }
			g.drawString(String.valueOf(c), x + 1, y + m.getAscent());
			if (keep == null || keep.indexOf(c) >= 0) {
				lb.add(new int[] {c, 0, adv, adv});
				render.add(new int[] {c, 0, cw, adv, 0, lineH, x * 64, y * 64, (x + cw) * 64, (y + lineH) * 64});
			}
			x += cw;
		}
		if (y + lineH > 256) throw new IllegalStateException("font atlas too small");
		g.dispose();
		ImageIO.write(img, "png", file.toFile());
		return new Object[] {lb.toArray(new int[0][]), render.toArray(new int[0][]), new int[] {imageId, space, 4 * space, lineH}};
	}

	static void fonts(Path assets) throws IOException {
		Object[] menu = atlas(assets.resolve("fonts/" + FONT_MENU_IMAGE + ".png"), FONT_MENU_IMAGE, 22f, Color.WHITE);
		Object[] inv = atlas(assets.resolve("fonts/" + FONT_MENU_INV_IMAGE + ".png"), FONT_MENU_INV_IMAGE, 22f, new Color(255, 220, 60));
		Object[] text = atlas(assets.resolve("fonts/" + FONT_TEXT_IMAGE + ".png"), FONT_TEXT_IMAGE, 16f, new Color(20, 20, 30));
		// fonts 3..80 (no table names them): the letters of the texts, digits and signs, on the text font's atlas
		StringBuilder used = new StringBuilder("0123456789-+x/:%.,!?");
		for (String s : strings) used.append(s);
		Object[] small = atlas(assets.resolve("fonts/" + FONT_TEXT_IMAGE + ".png"), FONT_TEXT_IMAGE, 16f, new Color(20, 20, 30),
				used.toString());
		I3[0] = new int[81][][];
		I3[1] = new int[81][][];
		I2[132] = new int[81][];
		for (int id = 0; id < 81; id++) {
			Object[] a = id == 0 ? menu : id == 1 ? inv : id == TEXT_FONT ? text : small;
			I3[0][id] = (int[][]) a[0];
			I3[1][id] = (int[][]) a[1];
			I2[132][id] = (int[]) a[2];
		}
	}

	// ---------------------------------------------------------------- array container

	static void writeShorts(DataOutputStream o, int[] a) throws IOException {
		o.writeShort(a.length);
		for (int v : a) {
			if (v != (short) v) throw new IllegalStateException("not a short: " + v);
			o.writeShort(v);
		}
	}

	static void writeInts(DataOutputStream o, int[] a) throws IOException {
		o.writeShort(a.length);
		for (int v : a) o.writeInt(v);
	}

	static void writeInts2(DataOutputStream o, int[][] a) throws IOException {
		o.writeShort(a.length);
		for (int[] b : a) writeInts(o, b);
	}

	static void writeShorts2(DataOutputStream o, int[][] a) throws IOException {
		o.writeShort(a.length);
		for (int[] b : a) writeShorts(o, b);
	}
}
