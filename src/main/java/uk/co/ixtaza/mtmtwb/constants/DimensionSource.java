package uk.co.ixtaza.mtmtwb.constants;

/**
 * Per-resolution id table read through no-argument accessors, a() to z() then A() to Y(): a() is
 * the number of ids and each later accessor returns its position less one.
 */
public interface DimensionSource {
    public int a();
    public int b();
    public int c();
    public int d();
    public int e();
    public int f();
    public int g();
    public int h();
    public int i();
    public int j();
    public int k();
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
    public int w();
    public int x();
    public int y();
    public int z();
    public int A();
    public int B();
    public int C();
    public int D();
    public int E();
    public int F();
    public int G();
    public int H();
    public int I();
    public int J();
    public int K();
    public int L();
    public int M();
    public int N();
    public int O();
    public int P();
    public int Q();
    public int R();
    public int S();
    public int T();
    public int U();
    public int V();
    public int W();
    public int X();
    public int Y();
}
