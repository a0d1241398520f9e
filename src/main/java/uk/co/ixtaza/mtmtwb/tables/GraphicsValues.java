package uk.co.ixtaza.mtmtwb.tables;

/**
 * The IntConstantsA slots that GraphicsConfig reads. Slot n of the name sequence a..z, A..Z, aa..
 * holds animation sequence id n - 1, or 0 where the mode has no such sequence.
 */
public interface GraphicsValues {
    public int B();
    public int C();
    public int D();
    public int E();
    public int F();
    public int G();
    public int H();
    public int I();
    public int co();
    public int cp();
    public int cq();
    public int cr();
    public int cs();
    public int ct();
    public int cu();
    public int cv();
    public int Q();
    public int R();
    public int S();
    public int T();
    public int U();
    public int V();
    public int W();
    public int X();
    public int Y();
    public int Z();
    public int aa();
    public int ab();
    public int ac();
    public int ad();
    public int ae();
    public int af();
}
