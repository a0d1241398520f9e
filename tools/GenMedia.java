// Stand-in media generator: writes the placeholder Strings.dat, font pages, menu and splash images
// and silent sounds under src/main/assets. Run from the repo root: java tools/GenMedia.java
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class GenMedia {
	static final String A = "src/main/assets/";
	static Font base;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		File ttf = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf");
		base = ttf.exists() ? Font.createFont(Font.TRUETYPE_FONT, ttf) : new Font("SansSerif", Font.BOLD, 1);
		strings();
		sounds();
		String[] modes = { "qvga", "wqvga", "hvga", "wvga", "wxga" };
		int[][] dim = { { 320, 240, 10 }, { 400, 240, 12 }, { 480, 320, 12 }, { 800, 480, 18 }, { 1280, 800, 28 } };
		for (int m = 0; m < modes.length; m++) {
			String d = A + modes[m] + "/common/";
			new File(d).mkdirs();
			int w = dim[m][0], h = dim[m][1], fs = dim[m][2];
			fonts(d, fs);
			images(d, w, h, fs, modes[m].equals("wvga"));
		}
	}

	// Strings.dat: 94 entries written with writeUTF, read in order by StringLoader. Only the indices
	// the game reads hold text; the others are empty. '|' breaks a line in the help panels.
	static void strings() throws IOException {
		String[] s = new String[94];
		java.util.Arrays.fill(s, "");
		s[3] = "Options";
		s[5] = "About";
		s[7] = "How to play";
		s[20] = "Level complete!";
		s[21] = "Time is up!";
		s[53] = "Game over";
		s[79] = "Choose a level";
		s[93] = "Welcome, miner!";
		s[33] = "Walk over every floor tile to mark it. When all tiles are marked the level is done.||"
				+ "Use the arrows to walk and climb and the diagonal buttons to jump. Pick up gems and coins, keep away from enemies. Good luck!";
		s[30] = "Miner is a platform game: guide the miner through ##NUM_LEVELS## mines and mark every floor tile in each.||";
		s[87] = "Keys: DPAD or A and D walk, W and S climb, SPACE or ENTER jumps and acts, BACK opens the game menu.||";
		s[88] = "Gamepad: the pad walks and climbs, the cross button jumps, the circle button acts.|###HELP_GAMEPAD###||";
		s[89] = "Touch: the arrows on screen walk and climb, the diagonal buttons jump, the round button acts and MENU opens the game menu.||";
		s[31] = "Version ##APP_VERSION##. Thanks for playing!";
		s[32] = "Goal|Walk over every floor tile to mark it. Mark them all to finish the level and unlock the next.||"
				+ "Touch controls|###HELP_TOUCHCONTROL###|Left and right arrows walk. Up and down climb ladders and ropes. "
				+ "The diagonal buttons jump left or right. The round button works levers and items. MENU opens the game menu.||";
		s[62] = "Keys|DPAD or A and D walk, W and S climb, SPACE or ENTER jumps and acts. BACK opens the game menu.||";
		s[63] = "Score and lives|Gems, coins and other pickups add to your score. Touching an enemy costs a life unless you beat it first. "
				+ "You have three lives: lose them all and the game is over.||";
		s[64] = "Time|On timed levels the bar shows the time left. When it runs out you lose a life. Time left at the end adds bonus points.||";
		s[65] = "In the mine|Levers open gates. Portals take you to another spot. Lifts, poles and ropes carry you, springs throw you high. "
				+ "Keep clear of lava, icicles and fire traps.";
		try (DataOutputStream o = new DataOutputStream(new FileOutputStream(A + "Strings.dat"))) {
			for (String t : s) o.writeUTF(t);
		}
	}

	// Silent MPEG-1 Layer III: 32 kbit/s, 44.1 kHz, mono frames of 104 bytes with zeroed side info
	// and main data (part2_3_length 0, so each frame decodes to 1152 zero samples).
	static void sounds() throws IOException {
		new File(A + "sound").mkdirs();
		byte[] f = new byte[104];
		f[0] = (byte) 0xFF; f[1] = (byte) 0xFB; f[2] = 0x10; f[3] = (byte) 0xC4;
		String[] themes = { "main", "lava", "mud", "grass" };
		String[] sfx = { "sfx_pickup_gem", "die", "sfx_kill_monster_pickaxe", "sfx_kill_monster_bomb", "lvl_clear",
				"new_life", "timewarning", "sfx_cannon_fire", "sfx_jump_on_spring", "sfx_firetrap_kill", "sfx_teleport",
				"sfx_pickup_xlife" };
		for (String t : themes) mp3(A + "sound/" + t + "_theme_lq.mp3", f, 76);
		for (String t : sfx) mp3(A + "sound/" + t + ".mp3", f, 10);
	}

	static void mp3(String path, byte[] frame, int n) throws IOException {
		try (FileOutputStream o = new FileOutputStream(path)) {
			for (int i = 0; i < n; i++) o.write(frame);
		}
	}

	// Font page p: one strip of glyphs, white with a dark outline; f<p>.fdt as BitmapFont.loadPage
	// reads it: byte spacing, byte set count, then per set int first char, byte count and per char
	// short x, short width.
	static void fonts(String d, int size) throws IOException {
		int[][] sets = { { 32, 95 }, { 160, 96 }, { 0x2010, 23 } };
		Font f = base.deriveFont((float) size);
		for (int p = 0; p < sets.length; p++) {
			FontMetrics fm = gfx(new BufferedImage(1, 1, 2)).getFontMetrics(f);
			int first = sets[p][0], n = sets[p][1], h = fm.getAscent() + fm.getDescent() + 2;
			int[] x = new int[n + 1];
			for (int i = 0; i < n; i++) x[i + 1] = x[i] + fm.charWidth((char) (first + i)) + 2;
			BufferedImage img = new BufferedImage(x[n], h, 2);
			Graphics2D g = gfx(img);
			g.setFont(f);
			for (int i = 0; i < n; i++) outlined(g, String.valueOf((char) (first + i)), x[i] + 1, 1 + fm.getAscent(), Color.WHITE);
			ImageIO.write(img, "png", new File(d + "f" + p + ".png"));
			try (DataOutputStream o = new DataOutputStream(new FileOutputStream(d + "f" + p + ".fdt"))) {
				o.writeByte(0);
				o.writeByte(1);
				o.writeInt(first);
				o.writeByte(n);
				for (int i = 0; i < n; i++) {
					o.writeShort(x[i]);
					o.writeShort(x[i + 1] - x[i]);
				}
			}
		}
	}

	static void images(String d, int w, int h, int fs, boolean wvga) throws IOException {
		// splash.png: menu background; finalsplash.png: tutorial background
		BufferedImage i = new BufferedImage(w, h, 2);
		Graphics2D g = gfx(i);
		fill(g, 0x1B2A4A, 0, 0, w, h);
		fill(g, 0x6B4A2B, 0, h * 3 / 4, w, h / 4);
		save(i, d + "splash.png");
		i = new BufferedImage(w, h, 2);
		g = gfx(i);
		fill(g, 0x2A1B3A, 0, 0, w, h);
		save(i, d + "finalsplash.png");
		// splashlogo.png (title logo on the menus) and logo.png: the word MINER on a plaque
		for (String n : new String[] { "splashlogo.png", "logo.png" }) {
			int lw = w * 7 / 10, lh = h / 4;
			i = new BufferedImage(lw, lh, 2);
			g = gfx(i);
			g.setColor(new Color(0x8B5A2B));
			g.fillRoundRect(0, 0, lw, lh, lh / 3, lh / 3);
			word(g, "MINER", lw, lh, lh * 7 / 10, new Color(0xFFD23F));
			save(i, d + n);
		}
		// menu.png / menu_hl.png: the in-game menu button, normal and pressed
		int bw = Math.max(40, w / 8), bh = Math.max(18, h / 12);
		button(d + "menu.png", bw, bh, 0x2D6CDF, fs);
		button(d + "menu_hl.png", bw, bh, 0xF28C28, fs);
		// touchcontrolDescription.png: the on-screen controls with what each does
		int tw = w * 6 / 10, th = h * 2 / 5;
		i = new BufferedImage(tw, th, 2);
		g = gfx(i);
		fill(g, 0x303030, 0, 0, tw, th);
		int[] ang = { 225, 270, 315, -1, 180, 90, 0, -2 };
		String[] lab = { "JUMP", "CLIMB", "JUMP", "ACT", "WALK", "CLIMB", "WALK", "MENU" };
		for (int k = 0; k < 8; k++) {
			int cw = tw / 4, ch = th / 2, cx = cw * (k % 4) + cw / 2, cy = ch * (k / 4) + ch * 2 / 5, r = Math.min(cw, ch) / 3;
			control(g, cx, cy, r, ang[k]);
			g.setFont(base.deriveFont(Math.max(7f, ch / 5f)));
			centred(g, lab[k], cx, cy + r + g.getFontMetrics().getAscent() + 1, Color.WHITE);
		}
		save(i, d + "touchcontrolDescription.png");
		if (!wvga) return;
		// Gamepad help picture (drawn in every mode's help panel) and the two button glyphs (loaded from wvga for every mode)
		i = new BufferedImage(240, 96, 2);
		g = gfx(i);
		g.scale(0.6, 0.6); // drawn on a 400x160 grid, shrunk to fit the qvga help panel
		fill(g, 0x303030, 0, 0, 400, 160);
		fill(g, 0x909090, 50, 50, 90, 30);
		fill(g, 0x909090, 80, 20, 30, 90);
		g.setFont(base.deriveFont(16f));
		centred(g, "WALK / CLIMB", 95, 140, Color.WHITE);
		pad(g, 270, 40, 'O');
		pad(g, 270, 100, 'X');
		g.setFont(base.deriveFont(16f));
		centred(g, "ACT", 340, 46, Color.WHITE);
		centred(g, "JUMP", 340, 106, Color.WHITE);
		save(i, d + "xperiaplayControlDescription.png");
		for (char c : new char[] { 'O', 'X' }) {
			i = new BufferedImage(48, 48, 2);
			pad(gfx(i), 24, 24, c);
			save(i, d + (c == 'O' ? "gamepad_circle.png" : "gamepad_cross.png"));
		}
	}

	static void button(String path, int w, int h, int rgb, int fs) throws IOException {
		BufferedImage i = new BufferedImage(w, h, 2);
		Graphics2D g = gfx(i);
		g.setColor(new Color(rgb));
		g.fillRoundRect(0, 0, w, h, h / 2, h / 2);
		word(g, "MENU", w, h, Math.min(h * 6 / 10, fs + 2), Color.WHITE);
		save(i, path);
	}

	// A round on-screen button: an arrow pointing at angle a (degrees, 0 = right, 90 = down), a
	// filled dot for the action button (-1) or the word MENU (-2).
	static void control(Graphics2D g, int cx, int cy, int r, int a) {
		g.setColor(new Color(0x4A90D9));
		g.fillOval(cx - r, cy - r, 2 * r, 2 * r);
		g.setColor(Color.WHITE);
		if (a == -1) {
			g.fillOval(cx - r / 2, cy - r / 2, r, r);
		} else if (a == -2) {
			g.setFont(base.deriveFont(Math.max(6f, r * 0.6f)));
			centred(g, "M", cx, cy + g.getFontMetrics().getAscent() / 2, Color.WHITE);
		} else {
			Path2D p = new Path2D.Double();
			double[] q = { .75, 0, .05, -.5, .05, -.2, -.7, -.2, -.7, .2, .05, .2, .05, .5 };
			p.moveTo(r * q[0], 0);
			for (int k = 2; k < q.length; k += 2) p.lineTo(r * q[k], r * q[k + 1]);
			p.closePath();
			g.fill(AffineTransform.getTranslateInstance(cx, cy).createTransformedShape(
					AffineTransform.getRotateInstance(Math.toRadians(a)).createTransformedShape(p)));
		}
	}

	static void pad(Graphics2D g, int cx, int cy, char c) {
		g.setColor(new Color(0x202020));
		g.fillOval(cx - 22, cy - 22, 44, 44);
		g.setStroke(new BasicStroke(5));
		g.setColor(new Color(c == 'O' ? 0xE05050 : 0x5080E0));
		if (c == 'O') g.drawOval(cx - 11, cy - 11, 22, 22);
		else {
			g.drawLine(cx - 10, cy - 10, cx + 10, cy + 10);
			g.drawLine(cx - 10, cy + 10, cx + 10, cy - 10);
		}
	}

	static void word(Graphics2D g, String s, int w, int h, int size, Color c) {
		g.setFont(base.deriveFont((float) size));
		FontMetrics fm = g.getFontMetrics();
		centred(g, s, w / 2, (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent(), c);
	}

	static void centred(Graphics2D g, String s, int cx, int y, Color c) {
		outlined(g, s, cx - g.getFontMetrics().stringWidth(s) / 2, y, c);
	}

	static void outlined(Graphics2D g, String s, int x, int y, Color c) {
		g.setColor(new Color(0x101010));
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++) g.drawString(s, x + dx, y + dy);
		g.setColor(c);
		g.drawString(s, x, y);
	}

	static void fill(Graphics2D g, int rgb, int x, int y, int w, int h) {
		g.setColor(new Color(rgb));
		g.fillRect(x, y, w, h);
	}

	static Graphics2D gfx(BufferedImage i) {
		Graphics2D g = i.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		return g;
	}

	static void save(BufferedImage i, String path) throws IOException {
		ImageIO.write(i, "png", new File(path));
	}
}
