/*
 * Generates placeholder art for five display modes from the game's own id constants. readIds first
 * fills two shared maps by scanning Java sources with regular expressions: frameNames maps sprite
 * frame ids to names, and seqNames maps animation sequence ids to names. main then builds one
 * GenArt per mode. write draws every named frame in id order, then the frames of each sequence,
 * onto ARGB sheets packed in rows, keeping each rectangle in rects so a frame's id is its index
 * there. It then writes pic.ndx, p<n>.png, anim.ani and tiles.dat under
 * src/main/assets/<mode>/common. The maps must be filled before any instance is made.
 */
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder art for every resolution folder: pic.ndx + p0..p2.png (sprite frames),
 * anim.ani (animation sequences) and tiles.dat. Ids are read from the game's own holders
 * (StringIds, GameSetup, GameData, GraphicsConfig, AnimTable), so art and code agree.
 * Run from the repo root: java tools/GenArt.java
 */
public class GenArt {
    /**
     * A relative path, so the sources are found only when the tool is started from the repository
     * root.
     */
    static final String SRC = "src/main/java/uk/co/ixtaza/marvminer/";
    /**
     * TreeMaps, so iteration and Collections.max go in ascending id order.
     */
    static final Map<Integer, String> frameNames = new TreeMap<>(), seqNames = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        // Lets AWT draw into images without a display.
        System.setProperty("java.awt.headless", "true");
        readIds();
        // mode, width, height, tile size, sequence count
        Object[][] modes = { { "qvga", 320, 240, 18, 169 }, { "wqvga", 400, 240, 18, 169 }, { "hvga", 480, 320, 24, 169 },
                { "wvga", 800, 480, 36, 195 }, { "wxga", 1280, 800, 36, 195 } };
        // One instance per mode keeps rects, sheets and the drawing cursor apart, while the static
        // maps are shared by all modes.
        for (Object[] m : modes) new GenArt((String) m[0], (int) m[1], (int) m[2], (int) m[3], (int) m[4]).write();
    }

    /** Collects "public static final int NAME = N;" per enclosing class, plus GraphicsConfig's table slots. */
    static void readIds() throws IOException {
        // c remembers the last class declared on any earlier line, so each constant is credited to
        // the nearest class line above it, nested or not; con matches only non-negative literal
        // values.
        Pattern cls = Pattern.compile("class (\\w+)"), con = Pattern.compile("static final int (\\w+) = (\\d+);");
        for (String f : new String[] { "StringIds", "GameSetup", "GameData" }) {
            String c = "";
            for (String line : Files.readAllLines(Paths.get(SRC + f + ".java"))) {
                Matcher m = cls.matcher(line);
                if (m.find()) c = m.group(1);
                m = con.matcher(line);
                // Constants under classes named ActorType, ActorTypes or Decorations, and the one
                // named attackSequence, are passed over.
                if (!m.find() || c.matches("ActorTypes?|Decorations") || m.group(1).equals("attackSequence")) continue;
                String n = m.group(1);
                int v = Integer.parseInt(m.group(2));
                // Constants of classes ImageIds and Anims are sequence ids; all others are frame
                // ids.
                boolean seq = c.equals("ImageIds") || c.equals("Anims");
                // Names starting with "surface" are skipped, and for frames the first name read
                // for an id wins, across the three files in the order listed.
                if (n.startsWith("surface") || !seq && frameNames.containsKey(v)) continue;
                (seq ? seqNames : frameNames).putIfAbsent(v, n);
                // A _GLOW name also claims the three ids after it: TELEPORT_GLOW at id 50 would
                // name 51 to 53 TELEPORT_GLOW1 to TELEPORT_GLOW3, unless those ids already have
                // names.
                if (n.endsWith("_GLOW")) for (int j = 1; j < 4; j++) frameNames.putIfAbsent(v + j, n + j); // 4-step glow
            }
        }
        String seqLetters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        List<String> order = new ArrayList<>();
        for (char ch : seqLetters.toCharArray()) order.add("" + ch);
        // order holds the 52 single letters, then two-letter names in rounds of 52 by first letter
        // ("aa", "ab", ...), stopping after the round that passes 300 entries, at 312; so "a" is
        // 0, "Z" is 51 and "aa" is 52.
        for (int i = 0; order.size() < 300; i++) for (char ch : seqLetters.toCharArray()) order.add("" + seqLetters.charAt(i) + ch);
        // For each "name = t.x()" in GraphicsConfig, the sequence id is x's place in order minus
        // one: t.b() gives 0 and t.aa() gives 51; names already read keep their ids.
        Matcher m = Pattern.compile("(\\w+) = t\\.(\\w+)\\(\\)").matcher(Files.readString(Paths.get(SRC + "GraphicsConfig.java")));
        while (m.find()) seqNames.putIfAbsent(order.indexOf(m.group(2)) - 1, m.group(1));
        m = Pattern.compile("patrollerFrames = \\{([^}]*)\\}").matcher(Files.readString(Paths.get(SRC + "AnimTable.java")));
        m.find();
        // Each number in AnimTable's patrollerFrames names that sequence patrol0, patrol1 and so
        // on, in array order; m.group throws IllegalStateException if no such array is found.
        String[] pf = m.group(1).split(",");
        for (int i = 0; i < pf.length; i++) seqNames.putIfAbsent(Integer.parseInt(pf[i].trim()), "patrol" + i);
    }

    final String mode;
    final int W, H, T, seqCount;
    /**
     * Never narrower than 1024, so only wxga sheets are wider, at 1280.
     */
    final int SW; // sheet width
    /**
     * For example 1 on wvga (480 high) and 0.5 on qvga.
     */
    final float k; // UI scale against a 480-pixel-high screen
    /**
     * A frame's id is its index in this list; write also relies on frames being appended sheet by
     * sheet.
     */
    final List<int[]> rects = new ArrayList<>(); // per frame: image, x, y, w, h
    final List<BufferedImage> sheets = new ArrayList<>();
    Graphics2D g;
    /**
     * Drawing cursor on the current sheet: next free x, top of the current row, and the tallest
     * frame in that row so far.
     */
    int cx, cy, rowH;

    GenArt(String mode, int w, int h, int t, int seqCount) {
        this.mode = mode; W = w; H = h; T = t; this.seqCount = seqCount; k = h / 480f; SW = Math.max(1024, w);
    }

    /**
     * Scales a size given for a 480-high screen to this mode, at least 2: on qvga s(20) is 10 and
     * s(3) is 2.
     */
    int s(float v) { return Math.max(2, Math.round(v * k)); }

    void newSheet() {
        // Every sheet starts 2048 high; write crops it to the rows used.
        BufferedImage img = new BufferedImage(SW, 2048, BufferedImage.TYPE_INT_ARGB);
        sheets.add(img);
        g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        cx = cy = rowH = 0;
    }

    /**
     * Adds one frame: a filled shape in colour c with an optional word, returns its frame id. Shapes: 0 rect, 1 oval,
     * 2/3 up/down triangle, 4 framed rect, 10+d arrow and 20+d double arrow pointing d * 45 degrees anticlockwise from right.
     */
    int frame(int w, int h, Color c, String word, int shape) {
        // A frame that would pass the sheet width starts a new row below the tallest frame of the
        // current one; frames and rows are 1 pixel apart.
        if (cx + w > SW) { cx = 0; cy += rowH + 1; rowH = 0; }
        int x = cx, y = cy;
        cx += w + 1; rowH = Math.max(rowH, h);
        g.setColor(c);
        if (shape == 1) g.fillOval(x, y, w, h);
        else if (shape == 2) g.fillPolygon(new int[] { x, x + w, x + w / 2 }, new int[] { y + h, y + h, y }, 3); // up arrow
        else if (shape == 3) g.fillPolygon(new int[] { x, x + w, x + w / 2 }, new int[] { y, y, y + h }, 3); // down arrow
        else if (shape >= 10) {
            java.awt.geom.Path2D.Float p = new java.awt.geom.Path2D.Float();
            // The single arrow is one up-pointing polygon with a stem; the double arrow is two
            // stacked triangles; both are in unit coordinates scaled to w and h.
            float[][] polys = shape < 20 ? new float[][] { { .5f, .05f, .95f, .5f, .65f, .5f, .65f, .95f, .35f, .95f, .35f, .5f, .05f, .5f } }
                    : new float[][] { { .5f, .05f, .9f, .45f, .1f, .45f }, { .5f, .5f, .9f, .9f, .1f, .9f } };
            for (float[] q : polys) {
                p.moveTo(x + q[0] * w, y + q[1] * h);
                for (int j = 2; j < q.length; j += 2) p.lineTo(x + q[j] * w, y + q[j + 1] * h);
                p.closePath();
            }
            // The shapes point up, and the rotation is 90 - d * 45 degrees about the centre in
            // Java2D's y-down space: d 0 turns them right, d 2 leaves them up, d 4 points left and
            // d 6 down.
            g.fill(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(90 - shape % 10 * 45), x + w / 2f, y + h / 2f).createTransformedShape(p));
        } else if (shape == 4) { g.fillRect(x, y, w, h); g.setColor(c.darker().darker()); g.drawRect(x, y, w - 1, h - 1); }
        else g.fillRect(x, y, w, h);
        if (word != null && !word.isEmpty()) {
            // Black text on light fills (red + green + blue above 400), white otherwise.
            g.setColor(c.getRed() + c.getGreen() + c.getBlue() > 400 ? Color.BLACK : Color.WHITE);
            int size = h * 3 / 4;
            Font f;
            // Shrinks the bold font one point at a time from 3/4 of the frame height until the
            // word fits in w - 2 pixels or the size reaches 5.
            do { f = new Font(Font.SANS_SERIF, Font.BOLD, size--); } while (size > 5 && g.getFontMetrics(f).stringWidth(word) > w - 2);
            g.setFont(f);
            FontMetrics fm = g.getFontMetrics();
            // Centres the word both ways using the font's ascent and height.
            g.drawString(word, x + (w - fm.stringWidth(word)) / 2, y + (h - fm.getHeight()) / 2 + fm.getAscent());
        }
        rects.add(new int[] { sheets.size() - 1, x, y, w, h });
        // The new frame's id is its index in rects.
        return rects.size() - 1;
    }

    /**
     * Scales RGB by 0.75, 0.83, 0.92 or 1.0 for i % 4 of 0 to 3, so the shades repeat every four;
     * alpha is dropped and the result is opaque.
     */
    static Color shade(Color c, int i) { float f = 0.75f + 0.25f * (i % 4) / 3f; return new Color((int) (c.getRed() * f), (int) (c.getGreen() * f), (int) (c.getBlue() * f)); }

    /** Sprite frames with a fixed id (tiles, digits, HUD, picker cells, actor pieces). */
    void namedFrame(int id, String n) {
        // For wvga (800x480, T 36): q is 6, bw 266 and bh 182.
        int q = T / 6, bw = W / 3, bh = (int) (H * 0.38f);
        Matcher num = Pattern.compile("(\\d+)$").matcher(n);
        // The trailing number of a name picks its variant, and names without one use 0;
        // TELEPORT_GLOW2, for example, gets alpha 70 + 50 * 2 = 170.
        int i = num.find() ? Integer.parseInt(num.group(1)) : 0;
        // Empty tiles index a three-colour array by their id, so their ids must be 0 to 2. The
        // chain below picks size, colour and shape by name: id 3 is a lighter solid, arrows are 48
        // or 32 scaled, PIPE's EDGE halves the width and END the height, and any unmatched name
        // gets a magenta half-tile.
        if (n.startsWith("empty")) frame(T, T, new Color[] { new Color(10, 10, 30), new Color(30, 30, 60), new Color(50, 40, 70) }[id], null, 0);
        else if (n.startsWith("solid")) frame(T, T, id == 3 ? new Color(120, 90, 60) : new Color(95, 75, 55), null, 4);
        else if (n.startsWith("upperEdge")) frame(T, T, shade(new Color(70, 160, 60), i), null, 4);
        else if (n.startsWith("lowerEdge")) frame(T, T, shade(new Color(110, 80, 110), i), null, 4);
        else if (n.startsWith("sideEdge")) frame(T, T, shade(new Color(130, 130, 140), i), null, 4);
        else if (n.startsWith("plainEdge")) frame(T, T, shade(new Color(170, 120, 40), i), null, 4);
        else if (n.startsWith("markableFloor")) frame(T, T, i % 2 == 1 ? new Color(200, 200, 60) : new Color(60, 200, 220), null, 4);
        else if (n.startsWith("specialFloor")) frame(T, T, i % 2 == 1 ? new Color(230, 120, 40) : new Color(240, 60, 160), null, 4);
        else if (n.startsWith("SMALL_DIGIT")) frame(s(14), s(20), new Color(250, 250, 250), "" + i, 0);
        else if (n.startsWith("LARGE_DIGIT")) frame(s(20), s(30), new Color(250, 250, 250), "" + i, 0);
        else if (n.startsWith("ARROW")) frame(s(n.endsWith("HIGHRES") ? 48 : 32), s(n.endsWith("HIGHRES") ? 48 : 32), Color.ORANGE, null, n.contains("UP") ? 2 : 3);
        else if (n.equals("BOTTOM_BAR")) frame(W, s(10), new Color(60, 60, 120), null, 0);
        else if (n.equals("LADDER_TOP")) frame(T, T / 2, new Color(160, 110, 50), null, 4);
        else if (n.startsWith("PIPE")) frame(n.endsWith("EDGE") ? T / 2 : T, n.endsWith("END") ? T / 2 : T, new Color(90, 140, 90), null, 4);
        else if (n.startsWith("lifeIcon")) frame(s(20), s(20), Color.RED, null, 1);
        else if (n.startsWith("timer")) frame(s(200), s(16), n.contains("Fill") ? new Color(60, 220, 60) : new Color(255, 255, 255, 90), null, 0);
        else if (n.startsWith("waitIcon")) frame(s(28), s(28), n.contains("Active") ? Color.YELLOW : Color.GRAY, n.contains("Active") ? "K" : "", 1);
        else if (n.startsWith("tile")) {
            // Wide tiles share the base name's colour and are 20 pixels smaller each way.
            boolean wide = n.endsWith("Wide");
            String base = wide ? n.substring(0, n.length() - 4) : n;
            Color c = base.equals("tileLocked") ? new Color(70, 70, 80) : base.equals("tileSelected") ? new Color(255, 220, 80, 110)
                    : base.equals("tileOpen") ? new Color(60, 140, 220) : new Color(60, 110, 170);
            // Only tileLocked carries a word, LOCKED.
            frame(wide ? bw - 20 : bw, wide ? bh - 20 : bh, c, base.equals("tileLocked") ? "LOCKED" : "", 4);
        } else if (n.startsWith("BACK_BUTTON")) frame(s(64), s(40), n.endsWith("PRESSED") ? new Color(255, 200, 60) : new Color(40, 90, 200), "BACK", 4);
        else if (n.contains("ICICLE")) frame(q * 3, T, new Color(180, 230, 255), null, 3);
        else if (n.equals("GEYSER_COLUMN")) frame(q * 3, T, new Color(120, 200, 255), null, 0);
        else if (n.equals("MOVING_PLATFORM")) frame(T * 2, q * 2, new Color(150, 100, 60), null, 4);
        else if (n.equals("POLE")) frame(Math.max(3, q * 2), T, new Color(200, 200, 200), null, 0);
        else if (n.equals("PORTAL")) frame(T, T * 2, new Color(170, 60, 255), null, 1);
        else if (n.equals("ROPE")) frame(Math.max(3, q), T / 2, new Color(200, 170, 100), null, 0);
        else if (n.startsWith("TELEPORT_GLOW")) frame(T, T, new Color(120, 255, 220, 70 + 50 * i), null, 1);
        else if (n.startsWith("SLANT")) frame(T / 2, T / 2, n.contains("OVER") ? new Color(230, 200, 130) : new Color(200, 170, 100), null, n.endsWith("END") ? 1 : 0);
        else frame(T / 2, T / 2, Color.MAGENTA, null, 0);
    }

    /**
     * Adds the sequence's frames and returns {first frame, frame count, origin x, origin y, cell 0 x, cell 1 frame or -1}.
     * Cell 1 (FALLING_ICICLE's glow slot, LAVA's hit box) sits centred on the bottom of the frame.
     */
    int[] sequenceFrames(String n) {
        // sp is 20 from 800 wide, else 6 from 320 high, else 5; five buttons and six gaps fill the
        // width, so wvga gives bw (800 - 120) / 5 = 136 and bh max(30, 54) = 54.
        int sp = W >= 800 ? 20 : H >= 320 ? 6 : 5, bw = (W - 6 * sp) / 5, bh = Math.max(s(30), bw * 2 / 5), first = rects.size();
        // A null name becomes "" here so the pattern tests below don't throw.
        String u = n == null ? "" : n.toUpperCase();
        if (u.matches("(SOUND|MUSIC|VIBRA|CONTROLS|DIALOG|IMAGE_).*")) {
            // Button names become words: IMAGE_HELP_BUTTON gives HELP, which the map turns into
            // "?", and MUSIC_OFF_BUTTON gives MUSIC OFF.
            String word = u.startsWith("IMAGE_") ? u.replaceAll("IMAGE_|_BUTTON(_W)?", "") : u.replaceAll("_?WXGA|_BUTTON", "").replace('_', ' ');
            word = Map.of("PLAY", "PLAY", "OPTIONS", "OPTIONS", "HELP", "?", "FLIP_OPTIONS", "HELP", "ABOUT", "ABOUT", "QUIT", "MORE").getOrDefault(word, word)
                    .replace("CONTROLS ", "PAD ").replace("VIBRA", "VIBE").replace("DIALOG", "QUIT");
            // PLAY is one and a half times the size of the other buttons.
            int w = word.equals("PLAY") ? bw * 3 / 2 : bw, h = word.equals("PLAY") ? bh * 3 / 2 : bh;
            boolean off = u.contains("OFF");
            // Each button gets two frames, the second in a yellow tone; OFF buttons use a greyer
            // pair.
            frame(w, h, off ? new Color(90, 90, 110) : new Color(40, 90, 200), word, 4);
            frame(w, h, off ? new Color(200, 160, 60) : new Color(255, 200, 60), word, 4);
            return new int[] { first, 2, 0, 0, 0, -1 };
        }
        if (u.startsWith("CONTROL_")) { // Config's on-screen pad: right, left, down, action, up, up-right, up-left, double up
            // The digit after "CONTROL_" picks the shape, so CONTROL_0 gets shape 10 and CONTROL_3
            // the circle; frames are square, a sixth of the screen height, 80 on wvga.
            int size = H / 6, shape = new int[] { 10, 14, 16, 1, 12, 11, 13, 22 }[u.charAt(8) - '0'];
            frame(size, size, new Color(120, 170, 255, 170), null, shape);
            frame(size, size, new Color(255, 210, 60), null, shape);
            return new int[] { first, 2, 0, 0, 0, -1 };
        }
        // Player box, 7/9 by 10/9 of a tile: 28 by 40 when T is 36.
        int pw = T * 7 / 9, ph = T * 10 / 9;
        // Only all-uppercase names from the pose list are drawn as player poses; a null name stops
        // at containsValue, since no map value is null.
        if (seqNames.containsValue(n) && n.equals(n.toUpperCase()) && isPlayer(n)) {
            int count = n.startsWith("CROUCH") ? 6 : 1; // PlayerController indexes jump/fall frames 0..5
            for (int i = 0; i < count; i++) frame(pw, ph, shade(n.equals("DEATH") || n.equals("HURT") ? new Color(255, 120, 120) : new Color(40, 200, 80), i), n.substring(0, 1), 4);
            // An origin of minus half the size each way centres the frame on the position.
            return new int[] { first, count, -pw / 2, -ph / 2, 0, -1 };
        }
        // Actor pieces are a single circle labelled with the digits of their name, anchored at the
        // bottom centre.
        if (n != null && (n.matches("(primary|secondary|tertiary)Frame\\d|sharedFrame|patrol\\d"))) {
            Color c = n.startsWith("primary") ? new Color(230, 50, 50) : n.startsWith("secondary") ? new Color(230, 140, 30)
                    : n.startsWith("tertiary") ? new Color(180, 40, 160) : n.startsWith("patrol") ? new Color(150, 30, 30) : new Color(90, 90, 90);
            frame(T, T, c, n.replaceAll("\\D", ""), 1);
            return new int[] { first, 1, -T / 2, -T, 0, -1 };
        }
        // Sequence ids with no name still get one small grey frame, so every id below seqCount has
        // an entry.
        if (n == null) { frame(T / 2, T / 2, new Color(60, 60, 60), null, 0); return new int[] { first, 1, 0, 0, 0, -1 }; }
        int w = T, h = T;
        Color c = new Color(150, 150, 255);
        if (n.startsWith("COIN") || n.equals("COLLECTIBLE_ITEM") || n.equals("INK_POT") || n.equals("PAPER_ROLL")) { w = h = T * 2 / 3; c = new Color(255, 215, 0); }
        else if (n.startsWith("DECORATION")) c = new Color(80, 120, 80);
        else if (n.equals("LAVA")) { h = T / 2; c = new Color(255, 80, 0); }
        else if (n.equals("MOVING_PLATFORM")) { w = T * 2; h = T / 3; c = new Color(150, 100, 60); }
        else if (n.equals("PORTAL") || n.equals("GATE") || n.equals("CLOCK_DOOR")) { h = T * 2; c = new Color(170, 60, 255); }
        else if (n.startsWith("PROJECTILE")) { w = h = T / 3; c = new Color(255, 60, 60); }
        else if (n.contains("ICICLE")) { w = T / 2; c = new Color(180, 230, 255); }
        // GEYSER aims up, up-left, up, up-right; PORTAL's 4th frame is the closed door; ACTIVATOR's
        // last frame, kept once a lever has taken the ledge away, is a faint dark trace of it
        int count = n.equals("GEYSER") || n.equals("PORTAL") ? 4 : n.equals("ACTIVATOR") ? 2 : 1;
        for (int i = 0; i < count; i++) {
            boolean gone = n.equals("ACTIVATOR") && i == 1;
            // GEYSER's four frames are unlabelled arrows, COIN names get a circle, and the rest
            // get framed rects labelled with their first letter, or for decorations with the text
            // after "DECORATION_".
            frame(w, h, gone ? new Color(40, 30, 60, 90) : shade(c, i), n.equals("GEYSER") || gone ? null : n.startsWith("DECORATION") ? n.substring(11) : n.substring(0, 1),
                    n.equals("GEYSER") ? new int[] { 12, 13, 12, 11 }[i] : n.startsWith("COIN") ? 1 : 4);
        }
        // Anchors of Actor.draw/overlapsArea: posY at the bottom, the centre, or (default) the top of the box
        int oy = n.matches("ACTIVATOR|FALLING_ICICLE|GATE|GEYSER.*|ICICLE.*|LAVA|LEVER|PORTAL|TRAP_DOOR") ? -h
                : n.matches("CLOCK_DOOR|COIN_\\d|COLLECTIBLE_ITEM|INK_POT|PAPER_ROLL|PROJECTILE_.*|TRANSFORMING_.*") ? -h / 2 : 0;
        // Frame id of TELEPORT_GLOW; get() throws if no frame has that name.
        int glow = frameNames.entrySet().stream().filter(e -> e.getValue().equals("TELEPORT_GLOW")).findFirst().get().getKey();
        // Cell 0 at x -w/2 centres the frame; FALLING_ICICLE's cell 1 is the glow frame, and
        // LAVA's is its own first frame.
        return new int[] { first, count, 0, oy, -w / 2, n.equals("FALLING_ICICLE") ? glow : n.equals("LAVA") ? first : -1 };
    }

    static boolean isPlayer(String n) {
        // n must be one of the listed pose names and must not start with an option-button prefix.
        return !n.matches("(SOUND|MUSIC|VIBRA|CONTROLS|DIALOG).*") && Arrays.asList("IDLE_RIGHT IDLE_LEFT RUN_RIGHT RUN_LEFT CROUCH_RIGHT CROUCH_LEFT SLIDE CLIMB HURT SPIN BOUNCE DEATH EXIT SWIM_LEFT SWIM_RIGHT PUSH ROPE_RIGHT ROPE_LEFT JUMP DIZZY CLOAK SPARK_LEFT SPARK_RIGHT BUBBLE DROP OVERLAY".split(" ")).contains(n);
    }

    void write() throws IOException {
        // Named frames come first and in id order, so each frame's index in rects equals its id.
        int lastNamed = Collections.max(frameNames.keySet());
        newSheet();
        for (int id = 0; id <= lastNamed; id++) {
            // Small digits and every later named frame go on a sheet of their own; if
            // SMALL_DIGIT_0 is absent this returns -1 and no extra sheet starts.
            if (id == StringIds_SMALL_DIGIT_0()) newSheet();
            String n = frameNames.get(id);
            // Ids are drawn one after another, so a gap would shift every later frame; the run
            // stops instead.
            if (n == null) throw new IllegalStateException("frame id gap at " + id);
            namedFrame(id, n);
        }
        // Sequence frames start a fresh sheet, and their frame ids continue after the last named
        // frame.
        newSheet();
        int[][] seqs = new int[seqCount][];
        for (int i = 0; i < seqCount; i++) seqs[i] = sequenceFrames(seqNames.get(i));
        Path dir = Paths.get("src/main/assets", mode, "common");
        Files.createDirectories(dir);
        int[] perSheet = new int[sheets.size()];
        // Since sheets are only appended, rects already lists frames sheet by sheet, which the
        // write loop below relies on when it walks f in step.
        for (int[] r : rects) perSheet[r[0]]++;
        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(dir.resolve("pic.ndx").toFile()))) {
            // pic.ndx: sheet count, frame count, then for each sheet its frame count and each
            // frame's x, y, width and height as shorts.
            o.writeInt(sheets.size());
            o.writeInt(rects.size());
            for (int sh = 0, f = 0; sh < sheets.size(); sh++) {
                o.writeInt(perSheet[sh]);
                for (int j = 0; j < perSheet[sh]; j++, f++) for (int v = 1; v < 5; v++) o.writeShort(rects.get(f)[v]);
            }
        }
        for (int sh = 0; sh < sheets.size(); sh++) {
            // Each sheet is cropped to the bottom of its lowest frame, at least 1 pixel, keeping
            // the full width.
            int maxY = 1;
            for (int[] r : rects) if (r[0] == sh) maxY = Math.max(maxY, r[2] + r[4]);
            ImageIO.write(sheets.get(sh).getSubimage(0, 0, SW, maxY), "png", dir.resolve("p" + sh + ".png").toFile());
        }
        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(dir.resolve("anim.ani").toFile()))) {
            // anim.ani: sequence count, then for each sequence its frame count, an int 0 and its
            // first frame's size, then a fixed record per frame.
            o.writeInt(seqCount);
            for (int[] sq : seqs) {
                int[] r = rects.get(sq[0]);
                o.writeShort(sq[1]); o.writeInt(0); o.writeShort(r[3]); o.writeShort(r[4]);
                for (int f = 0; f < sq[1]; f++) {
                    // Each frame record uses the first frame's size (w / 2 and h), a cell count of
                    // 1 or 2, then origin x and y, the frame id and cell 0's x offset.
                    o.writeInt(0); o.writeShort(r[3] / 2); o.writeShort(r[4]);
                    o.writeByte(sq[5] < 0 ? 1 : 2); o.writeByte(4); o.writeShort(sq[2]); o.writeShort(sq[3]); o.writeByte(0);
                    o.writeShort(sq[0] + f); o.writeShort(sq[4]); o.writeShort(0);
                    // Cell 1 is centred and bottom-aligned: for LAVA with T 36, a 36x18 frame that
                    // is also its own cell 1, the offsets are -18 and 0.
                    if (sq[5] >= 0) { int[] c1 = rects.get(sq[5]); o.writeShort(sq[5]); o.writeShort(-c1[3] / 2); o.writeShort(r[4] - c1[4]); }
                }
            }
        }
        writeTiles(dir.resolve("tiles.dat"));
        System.out.println(mode + ": " + rects.size() + " frames, " + seqCount + " sequences, tile " + T);
    }

    static int StringIds_SMALL_DIGIT_0() {
        // Linear scan of frameNames; -1 when no frame has that name.
        for (Map.Entry<Integer, String> e : frameNames.entrySet()) if (e.getValue().equals("SMALL_DIGIT_0")) return e.getKey();
        return -1;
    }

    /**
     * tiles.dat, by index: 0-2 empty, 3-4 solid, 5-76 the four edge families of 18, 77 spare empty,
     * 78-113 markable and special floors (even unmarked, odd marked), 114-115 solid filler (unmarked,
     * marked). tileId = frame id of the same name.
     */
    void writeTiles(Path p) throws IOException {
        Map<String, Integer> id = new HashMap<>();
        // Reverses frameNames so tiles can be found by name; a name with no frame makes id.get
        // return null, and unboxing it throws.
        frameNames.forEach((v, n) -> id.put(n, v));
        List<int[]> t = new ArrayList<>(); // tileId, flags, profile kind (0 none/flat, 1 rises right, 2 rises left)
        t.add(new int[] { id.get("empty"), 0, 0 });
        t.add(new int[] { id.get("emptyFirst"), 0, 0 });
        t.add(new int[] { id.get("emptyExtraFirst"), 0, 0 });
        t.add(new int[] { id.get("solid"), 1, 0 });
        t.add(new int[] { id.get("solidLast"), 1, 0 });
        // Four families of 18 fill indices 5 to 76; upperEdge2 and upperEdge3 are slopes with
        // profile kinds 1 and 2; slopes and plainEdge tiles get flags 3, the other edges 1.
        for (String fam : new String[] { "upperEdge", "lowerEdge", "sideEdge", "plainEdge" })
            for (int i = 1; i <= 18; i++) {
                boolean slope = fam.equals("upperEdge") && (i == 2 || i == 3);
                t.add(new int[] { id.get(fam + i), fam.equals("plainEdge") || slope ? 3 : 1, slope ? i - 1 : 0 });
            }
        // Index 77 repeats emptyFirst.
        t.add(new int[] { id.get("emptyFirst"), 0, 0 });
        // Markable then special floors fill indices 78 to 113, all with flags 3.
        for (String fam : new String[] { "markableFloor", "specialFloor" })
            for (int i = 1; i <= 18; i++) t.add(new int[] { id.get(fam + i), 3, 0 });
        t.add(new int[] { id.get("solid"), 1, 0 });
        t.add(new int[] { id.get("solidLast"), 1, 0 });
        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(p.toFile()))) {
            // tiles.dat: tile count, tile size, then for each tile its frame id as a short, flags
            // as a byte and six profile bytes.
            o.writeInt(t.size());
            o.writeInt(T);
            for (int[] e : t) {
                o.writeShort(e[0]);
                o.writeByte(e[1]);
                // One profile byte per sixth of the tile: with T 36, kind 1 writes 30, 24, 18, 12,
                // 6, 0, kind 2 writes 0, 6, 12, 18, 24, 30, and kind 0 six zeros.
                for (int c = 0; c < 6; c++) o.writeByte(e[2] == 1 ? T * (5 - c) / 6 : e[2] == 2 ? T * c / 6 : 0);
            }
        }
    }
}
