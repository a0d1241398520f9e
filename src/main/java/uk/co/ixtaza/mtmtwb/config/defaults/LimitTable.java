/*
 * Keeps 50 int values in private instance fields and returns each through its own accessor. No
 * method here assigns a field, so every call returns the value set when the object was built. The
 * names follow the same order and values as IndexTable's first 51 accessors, so a() through Y()
 * here and there differ only in a(), which returns 50 here and 169 there.
 */
package uk.co.ixtaza.mtmtwb.config.defaults;

import uk.co.ixtaza.mtmtwb.constants.DimensionSource;

/**
 * Same pattern as IndexTable over a smaller range: 50 accessors, b() through Y(), each
 * returning the number in its name, so the values run 0 to 49 without gaps.
 */
public final class LimitTable implements DimensionSource
{
	/**
	 * Set to 50 by hand to match index0 to index49. It is not counted from them, so a() will stop
	 * matching the table if fields are added or removed without updating it.
	 */
	private int count = 50;
	private int index0 = 0;
	private int index1 = 1;
	private int index2 = 2;
	private int index3 = 3;
	private int index4 = 4;
	private int index5 = 5;
	private int index6 = 6;
	private int index7 = 7;
	private int index8 = 8;
	private int index9 = 9;
	private int index10 = 10;
	private int index11 = 11;
	private int index12 = 12;
	private int index13 = 13;
	private int index14 = 14;
	private int index15 = 15;
	private int index16 = 16;
	private int index17 = 17;
	private int index18 = 18;
	private int index19 = 19;
	private int index20 = 20;
	private int index21 = 21;
	private int index22 = 22;
	private int index23 = 23;
	private int index24 = 24;
	private int index25 = 25;
	private int index26 = 26;
	private int index27 = 27;
	private int index28 = 28;
	private int index29 = 29;
	private int index30 = 30;
	private int index31 = 31;
	private int index32 = 32;
	private int index33 = 33;
	private int index34 = 34;
	private int index35 = 35;
	private int index36 = 36;
	private int index37 = 37;
	private int index38 = 38;
	private int index39 = 39;
	private int index40 = 40;
	private int index41 = 41;
	private int index42 = 42;
	private int index43 = 43;
	private int index44 = 44;
	private int index45 = 45;
	private int index46 = 46;
	private int index47 = 47;
	private int index48 = 48;
	private int index49 = 49;
	
	/**
	 * Returns 50, one more than Y()'s 49. A loop from b()'s 0 up to but not including a()
	 * therefore visits each stored value exactly once.
	 */
	public int a() { return count; }
	public int b() { return index0; }
	public int c() { return index1; }
	public int d() { return index2; }
	public int e() { return index3; }
	public int f() { return index4; }
	public int g() { return index5; }
	public int h() { return index6; }
	public int i() { return index7; }
	public int j() { return index8; }
	public int k() { return index9; }
	public int l() { return index10; }
	public int m() { return index11; }
	public int n() { return index12; }
	public int o() { return index13; }
	public int p() { return index14; }
	public int q() { return index15; }
	public int r() { return index16; }
	public int s() { return index17; }
	public int t() { return index18; }
	public int u() { return index19; }
	public int v() { return index20; }
	public int w() { return index21; }
	public int x() { return index22; }
	public int y() { return index23; }
	public int z() { return index24; }
	/**
	 * A() returns 25, right after z() at 24. Only the case of the letter tells A() and Z() apart
	 * from a() and z(), and Z() is not declared in this class.
	 */
	public int A() { return index25; }
	public int B() { return index26; }
	public int C() { return index27; }
	public int D() { return index28; }
	public int E() { return index29; }
	public int F() { return index30; }
	public int G() { return index31; }
	public int H() { return index32; }
	public int I() { return index33; }
	public int J() { return index34; }
	public int K() { return index35; }
	public int L() { return index36; }
	public int M() { return index37; }
	public int N() { return index38; }
	public int O() { return index39; }
	public int P() { return index40; }
	public int Q() { return index41; }
	public int R() { return index42; }
	public int S() { return index43; }
	public int T() { return index44; }
	public int U() { return index45; }
	public int V() { return index46; }
	public int W() { return index47; }
	public int X() { return index48; }
	/**
	 * Y() closes the table at 49. No accessors return a literal 0 after it, so every method here
	 * except a() reads a field.
	 */
	public int Y() { return index49; }
}
