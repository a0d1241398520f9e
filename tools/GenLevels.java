// Level generator: writes src/main/assets/<mode>/common/levels.m2l for every resolution mode, in
// the format Config reads (see Config's class comment). Levels are drawn below in tiles and
// converted to pixels with each mode's tile size. Run from the repo root: java tools/GenLevels.java
import java.io.*;
import java.util.*;

public class GenLevels {
	// Actor types (GameData.ActorTypes) and the decoration base.
	static final int POLE = 1, TRAP_DOOR = 2, ICICLE = 3, GEYSER = 4, FALLING_ICICLE = 5, MOVING_PLATFORM = 6, MOVING_X = 7,
			MOVING_Y = 8, ROPE = 9, SLANTED_ROPE = 10, COIN_1 = 12, COLLECTIBLE_ITEM = 18, INK_POT = 19, PAPER_ROLL = 20,
			PORTAL = 21, LEVER = 22, ACTIVATOR = 23, LAVA = 24, CLOCK_DOOR = 25, TRANSFORMING_ACTOR = 26, GATE = 27,
			DECORATION_BASE = 64, BOMB = 127;
	// Enemy kinds in the file.
	static final int PLAYER = 0, CHASER = 1, PATROLLER = 2, LUNGER = 3, PATH_CHASER = 4;

	static final String[] MODES = { "qvga", "wqvga", "hvga", "wvga", "wxga" };
	static final int[] TILE = { 18, 18, 24, 36, 36 };

	static int T; // tile size of the mode being written

	/** One placed actor; positions are in tiles (fractions allowed), converted per mode. */
	static final class A {
		int type, spawn;
		double x, y;
		double[] extra = {}; // shorts after spawnValue, in tiles (for LEVER: an index, not scaled)
		boolean flag;        // FALLING_ICICLE's boolean
		boolean rawExtra;    // extras are plain numbers, not tiles
	}

	static final class E {
		int kind;
		double x, y, minX, maxX;
		double[][] path;
	}

	static final class L {
		String name;
		String[] map;
		int theme, timeLimit;
		double spawnX, spawnY;
		List<A> props = new ArrayList<>(), actors = new ArrayList<>(), effects = new ArrayList<>(), flying = new ArrayList<>();
		List<E> enemies = new ArrayList<>();
	}

	// Pixel helpers: the centre x of column c, and the standing height on the floor of row r (the
	// player's feet rest one pixel above the floor's top edge).
	static double cx(double c) { return c + 0.5; }

	static A a(List<A> list, int type, double x, double y) {
		A a = new A();
		a.type = type;
		a.x = x;
		a.y = y;
		list.add(a);
		return a;
	}

	static E e(L l, int kind, double x, double row, double minX, double maxX) {
		E e = new E();
		e.kind = kind;
		e.x = x;
		e.y = row;
		e.minX = minX;
		e.maxX = maxX;
		l.enemies.add(e);
		return e;
	}

	/** Tile index for a map character; floors take the even (unmarked) index of a pair. */
	static int tile(char ch, int col) {
		switch (ch) {
		case '.': return 0;
		case 'b': return 1;
		case 'd': return 2;
		case '#': return 3;
		case '%': return 4;
		case '=': return 5;
		case '^': return 23;
		case '|': return 41;
		case '_': return 78 + 2 * (col % 9);  // markableFloor pairs 78..94
		case '~': return 96 + 2 * (col % 9);  // specialFloor pairs 96..112
		case 'f': return 114;                 // markable filler under a floor
		default: throw new IllegalArgumentException("map char " + ch);
		}
	}

	static List<L> levels() {
		List<L> ls = new ArrayList<>();
		L l;

		// Floor tiles let the player through from the side, so a pit's edges are solid tiles in the
		// floor and filler rows: a player falling into a pit meets its side and not the ground.

		// 1: walking, marking and one jump over a pit that is open at the bottom; all six coins, an
		// air bubble (so a timer runs) and a Patroller on a ledge out of reach.
		l = level("First steps", 2, 200, 2, 9,
				"########################",
				"#......................#",
				"#......................#",
				"#..............######..#",
				"#......................#",
				"#......................#",
				"#......................#",
				"#.....bb.......bb......#",
				"#.....bb.......bb......#",
				"#__________#..#________#",
				"#ffffffffff#..#ffffffff#",
				"############..##########");
		for (int i = 0; i < 6; i++) a(l.actors, COIN_1 + i, cx(4 + 3 * i), 8.4);
		a(l.actors, TRANSFORMING_ACTOR, cx(9), 8.4);
		e(l, PATROLLER, cx(18), 3, 15.5, 20.5);
		deco(l, 1, 8);
		ls.add(l);

		// Levels 2 and 3 are each played by a short walk from left to right that marks every floor
		// tile and on the way meets their rides, switches and enemies, so a script from the start
		// (clearing the levels before) reaches and shows them.

		// 2: a ladder up to a coin on a shelf, a lift across an open pit, a life and a cloak, and
		// a pacing Player enemy that the cloak beats. Left of the start, behind a one-tile step
		// that only a jump clears (a walk from the start stops at it), an unmarked wing holds a
		// pole sinking into an open pit, which the player walks off onto a floor one tile lower, a paper roll, a Patroller, a PathChaser hovering on a two-point path too short to flee a spinning player, and a bomb-throwing Chaser; its
		// floor is wall, so the level is cleared without it.
		final int w = 27; // the wing's width: the main part's columns start at w
		l = level("Ladder and lift", 2, 0, w + 2, 9,
				"#########################################################",
				"#.......................................................#",
				"#.......................................................#",
				"#.......................................................#",
				"#.......................................................#",
				"#.............................._____....................#",
				"#.......................................................#",
				"#.......................................................#",
				"#..........................#............................#",
				"#.....................######___________#....#___________#",
				"#####################.######fffffffffff#....#fffffffffff#",
				"#####################.##################....#############");
		A rope = a(l.actors, ROPE, w + cx(7), 5);
		rope.extra = new double[] { 9 };
		a(l.actors, COIN_1 + 2, w + cx(5), 4.4);
		a(l.actors, COLLECTIBLE_ITEM, w + cx(10), 8.4);
		a(l.actors, INK_POT, w + cx(12), 8.4);
		A mx = a(l.actors, MOVING_X, w + 13.5, 9);
		mx.extra = new double[] { w + 16.5 };
		a(l.actors, POLE, cx(21), 9);
		a(l.actors, PAPER_ROLL, cx(17), 9.4);
		e(l, PLAYER, w + cx(24), 9, w + 21, w + 28);
		e(l, PATROLLER, cx(13), 10, 11, 16);
		e(l, CHASER, cx(3), 10, 1.5, 6.5);
		E wingPc = e(l, PATH_CHASER, cx(8), 9.8, 0, 0);
		wingPc.path = new double[][] { { cx(8), 9.8 }, { cx(9), 9.8 } };
		deco(l, 9, 14);
		ls.add(l);

		// 3: a lever takes away the ledge it names, opening a pit; two teleporters link two
		// rooms; a launcher; a Lunger and a PathChaser.
		l = level("Switches", 1, 0, 2, 9,
				"########################################",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#_____#..#_________#___________________#",
				"#fffff#..#fffffffff#fffffffffffffffffff#",
				"#######..###############################");
		A lever = a(l.actors, LEVER, cx(4), 9);
		lever.extra = new double[] { 1 }; // the activator's index in actors
		lever.rawExtra = true;
		a(l.actors, ACTIVATOR, 8, 9);
		a(l.actors, FALLING_ICICLE, cx(17), 9).spawn = 2; // its own index: the search starts after it
		a(l.actors, FALLING_ICICLE, cx(21), 9).spawn = 3;
		a(l.actors, GEYSER, cx(30), 9);
		e(l, LUNGER, cx(36), 9, 34, 38);
		E pc = e(l, PATH_CHASER, cx(13), 5, 0, 0);
		pc.path = new double[][] { { cx(10), 5 }, { cx(13), 4 }, { cx(17), 5 } };
		deco(l, 19, 21);
		ls.add(l);

		// 4: a spring under a coin, a sinking pole over a pit, a paper roll that makes the player
		// spin through a Patroller, and a Chaser throwing bombs at the end.
		l = level("Springs and poles", 0, 0, 2, 9,
				"##################################",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#________#....#__________________#",
				"#ffffffff#....#ffffffffffffffffff#",
				"##########....####################");
		a(l.actors, TRAP_DOOR, cx(5), 9);
		a(l.actors, COIN_1 + 3, cx(5), 5.4);
		a(l.actors, POLE, cx(11.5), 9);
		a(l.actors, PAPER_ROLL, cx(16), 8.4);
		e(l, PATROLLER, cx(20), 9, 17, 23);
		e(l, CHASER, cx(29), 9, 26, 32);
		deco(l, 15, 18);
		ls.add(l);

		// 5: lifts across a pit and up to a ledge; the pit is open at the bottom.
		l = level("Lifts", 0, 0, 2, 9,
				"##############################",
				"#............................#",
				"#............................#",
				"#............................#",
				"#............................#",
				"#..............._______......#",
				"#...............fffffff......#",
				"#............................#",
				"#............................#",
				"#______#.....#_______________#",
				"#ffffff#.....#fffffffffffffff#",
				"########.....#################");
		mx = a(l.actors, MOVING_X, 8.5, 9);
		mx.extra = new double[] { 12.5 };
		A my = a(l.actors, MOVING_Y, 15.5, 9);
		my.extra = new double[] { 5 };
		A mp = a(l.actors, MOVING_PLATFORM, 23.5, 5);
		mp.extra = new double[] { 27.5, 9 };
		a(l.actors, COIN_1 + 4, cx(20), 4.4);
		deco(l, 22, 24);
		ls.add(l);

		// 6: spikes, lava and a pipe, timed by air bubbles, with a checkpoint and a Patroller. A
		// ladder leads up to the shelf, whose far end is the pipe's top; a paper roll at the pipe's
		// exit lets the player spin through the Patroller.
		l = level("Short of air", 2, 200, 2, 9,
				"######################################",
				"#....................................#",
				"#....................................#",
				"#....................................#",
				"#....................................#",
				"#....................._____..........#",
				"#....................................#",
				"#....................................#",
				"#....................................#",
				"#__________..________________________#",
				"#ffffffffff##ffffffffffffffffffffffff#",
				"######################################");
		A sp = a(l.actors, ICICLE, cx(7), 9);
		sp.extra = new double[] { 90 };
		sp.rawExtra = true;
		a(l.actors, LAVA, 12, 9.5);
		a(l.actors, TRANSFORMING_ACTOR, cx(15), 8.4);
		a(l.actors, GATE, cx(18), 8.5);
		A pipe = a(l.actors, SLANTED_ROPE, cx(26), 5);
		pipe.extra = new double[] { cx(28), 7.4 }; // the exit leaves the feet above the floor
		a(l.actors, TRANSFORMING_ACTOR, cx(29), 8.4);
		rope = a(l.actors, ROPE, cx(22), 5);
		rope.extra = new double[] { 9 };
		a(l.actors, PAPER_ROLL, cx(28), 8.4);
		e(l, PATROLLER, cx(32), 9, 30, 36);
		deco(l, 25, 27);
		ls.add(l);

		// 7: the key opens the exit portal; a Lunger on a ledge drops onto the way below it.
		l = level("Key and door", 1, 0, 2, 9,
				"########################################",
				"#......................................#",
				"#......................................#",
				"#......................................#",
				"#.......======.........................#",
				"#......................................#",
				"#......................................#",
				"#......................................#",
				"#......................................#",
				"#______________________________________#",
				"#ffffffffffffffffffffffffffffffffffffff#",
				"########################################");
		a(l.actors, PAPER_ROLL, cx(16), 8.4);
		a(l.actors, CLOCK_DOOR, cx(26), 8.5);
		a(l.actors, PORTAL, cx(36), 9);
		e(l, LUNGER, cx(10), 4, 8, 14);
		deco(l, 28, 30);
		ls.add(l);

		// 8: a second pair of teleporters and a launcher; a PathChaser flies its path.
		l = level("Teleport", 2, 0, 2, 9,
				"########################################",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#..................#...................#",
				"#__________________#___________________#",
				"#ffffffffffffffffff#fffffffffffffffffff#",
				"########################################");
		a(l.actors, FALLING_ICICLE, cx(15), 9).spawn = 0;
		a(l.actors, FALLING_ICICLE, cx(23), 9).spawn = 1;
		a(l.actors, GEYSER, cx(33), 9);
		a(l.actors, INK_POT, cx(4), 8.4);
		E pc8 = e(l, PATH_CHASER, cx(10), 5, 0, 0);
		pc8.path = new double[][] { { cx(4), 5 }, { cx(10), 4 }, { cx(16), 5 } };
		deco(l, 31, 34);
		ls.add(l);

		// 9: a Player and a Chaser, a cannon shot already in flight.
		l = level("Crossfire", 0, 0, 2, 9,
				"##################################",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#................................#",
				"#..........~~~~~~................#",
				"#~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~#",
				"#ffffffffffffffffffffffffffffffff#",
				"##################################");
		a(l.flying, BOMB, cx(30), 8.6).spawn = -2;
		a(l.actors, PAPER_ROLL, cx(3), 8.4);
		a(l.actors, INK_POT, cx(14), 7.4);
		e(l, PLAYER, cx(12), 9, 8, 17);
		e(l, CHASER, cx(26), 9, 21, 32);
		deco(l, 35, 42);
		ls.add(l);

		// 10: everything that walks or flies at once.
		l = level("The deep mine", 1, 0, 2, 9,
				"##########################################",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#........................................#",
				"#~~~~~~~~~~~~~~__________________________#",
				"#ffffffffffffffffffffffffffffffffffffffff#",
				"##########################################");
		a(l.actors, INK_POT, cx(4), 8.4);
		a(l.actors, COLLECTIBLE_ITEM, cx(20), 8.4);
		a(l.actors, PAPER_ROLL, cx(21), 8.4);
		e(l, PATROLLER, cx(12), 9, 8, 16);
		e(l, LUNGER, cx(28), 9, 23, 33);
		E pc2 = e(l, PATH_CHASER, cx(36), 5, 0, 0);
		pc2.path = new double[][] { { cx(33), 5 }, { cx(39), 5 } };
		deco(l, 43, 50);
		ls.add(l);
		return ls;
	}

	static L level(String name, int theme, int timeLimit, double spawnCol, double spawnRow, String... map) {
		L l = new L();
		l.name = name;
		l.theme = theme;
		l.timeLimit = timeLimit;
		l.spawnX = cx(spawnCol);
		l.spawnY = spawnRow;
		l.map = map;
		for (String row : map) {
			if (row.length() != map[0].length()) throw new IllegalStateException(name + ": ragged map");
		}
		return l;
	}

	/** Decorations first..last: even ones behind (props), odd ones in front (effects), along row 8. */
	static void deco(L l, int first, int last) {
		int cols = l.map[0].length();
		for (int d = first; d <= last; d++) {
			double x = cx(2 + (d * 5) % (cols - 4));
			a(d % 2 == 0 ? l.props : l.effects, DECORATION_BASE + d, x, 7.6);
		}
	}

	static int px(double tiles) { return (int) Math.round(tiles * T); }

	/** Feet or bottom edge resting on the floor whose top is row r: one pixel above it. */
	static int stand(double r) { return (int) Math.round(r * T) - 1; }

	static void writeActors(DataOutputStream o, List<A> list) throws IOException {
		o.writeShort(list.size());
		for (A a : list) {
			o.writeByte(a.type);
			o.writeShort(px(a.x));
			// Whole rows are floors to stand on; fractional rows are centres (pickups) or tops.
			o.writeShort(a.y == Math.floor(a.y) ? stand(a.y) : px(a.y));
			o.writeShort(a.type == BOMB ? a.spawn * T / 36 : a.spawn);
			if (a.type == ICICLE || a.type == LEVER) {
				o.writeShort((int) a.extra[0]);
			} else if (a.type == FALLING_ICICLE) {
				o.writeBoolean(a.flag);
			} else if (a.type == MOVING_PLATFORM) {
				o.writeShort(px(a.extra[0]));
				o.writeShort(stand(a.extra[1]));
			} else if (a.type == MOVING_X) {
				o.writeShort(px(a.extra[0]));
			} else if (a.type == MOVING_Y || a.type == ROPE) {
				o.writeShort(a.type == ROPE ? px(a.extra[0]) : stand(a.extra[0]));
			} else if (a.type == SLANTED_ROPE) {
				o.writeShort(px(a.extra[0]));
				o.writeShort(px(a.extra[1]));
			}
		}
	}

	static byte[] record(L l) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bytes);
		int cols = l.map[0].length(), rows = l.map.length;
		o.writeShort(cols);
		o.writeShort(rows);
		o.writeByte(l.theme);
		o.writeShort(px(l.spawnX));
		o.writeShort(stand(l.spawnY));
		o.writeShort(l.timeLimit);
		int target = 0;
		int[][] t = new int[cols][rows];
		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				char ch = l.map[r].charAt(c);
				t[c][r] = tile(ch, c);
				boolean floor = ch == '_' || ch == '~';
				boolean filler = ch == 'f' && r > 0 && (l.map[r - 1].charAt(c) == '_' || l.map[r - 1].charAt(c) == '~');
				if (ch == 'f' && !filler) throw new IllegalStateException(l.name + ": filler without a floor at " + c + "," + r);
				if (floor || filler) target++;
			}
		}
		o.writeShort(target);
		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				o.writeShort(t[c][r]);
			}
		}
		writeActors(o, l.props);
		writeActors(o, l.actors);
		writeActors(o, l.effects);
		writeActors(o, l.flying);
		o.writeShort(l.enemies.size());
		for (E e : l.enemies) {
			o.writeByte(e.kind);
			o.writeShort(px(e.x));
			// A Lunger's feet are in the top pixel row of the tiles it walks on: its search for the
			// ground to drop to starts in the cell below its feet, past a ledge.
			o.writeShort(e.kind == LUNGER ? px(e.y) : stand(e.y));
			if (e.kind == PATH_CHASER) {
				o.writeByte(e.path.length);
				for (double[] p : e.path) {
					o.writeInt(px(p[0]) << 16 | (px(p[1]) & 0xffff));
				}
			} else {
				o.writeShort(px(e.minX));
				o.writeShort(px(e.maxX));
			}
		}
		o.flush();
		return bytes.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		List<L> ls = levels();
		for (int m = 0; m < MODES.length; m++) {
			T = TILE[m];
			File dir = new File("src/main/assets/" + MODES[m] + "/common");
			dir.mkdirs();
			try (DataOutputStream o = new DataOutputStream(new FileOutputStream(new File(dir, "levels.m2l")))) {
				o.writeInt(ls.size());
				for (L l : ls) {
					byte[] rec = record(l);
					o.writeInt(rec.length);
					o.write(rec);
				}
			}
		}
		System.out.println(ls.size() + " levels written for " + String.join(", ", MODES));
	}
}
