package uk.co.ixtaza.mtmtwb.constants;

/**
 * Return types vary here between float, int, byte and short. Names such as a(), g(), w() and A()
 * return int in the IntConstants interfaces, so a class implementing this one together with any of
 * those will not compile.
 */
public interface MixedPrimitiveConstants {
    public float a();
    public int b();
    public int c();
    public int d();
    public int e();
    public int f();
    public float g();
    public float h();
    public float i();
    public float j();
    public float k();
    public int l();
    public int m();
    public int n();
    public int o();
    public int p();
    public int q();
    public int r();
    public int s();
    public int t();
    public int u();
    public int v();
    /**
     * A byte accessor can only return values from -128 to 127. A larger int needs a cast, which
     * wraps: (byte) 200 gives -56. The short accessors likewise hold only -32768 to 32767.
     */
    public byte w();
    public short x();
    public short y();
    public byte z();
    public byte A();
    public short B();
    public short C();
    public short D();
    public short E();
    public byte F();
    public byte G();
    public short H();
    public int I();
    public int J();
    public short K();
    public short L();
    public byte M();
    public short N();
    public short O();
}
