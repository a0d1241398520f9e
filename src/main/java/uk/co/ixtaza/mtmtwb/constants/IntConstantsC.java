package uk.co.ixtaza.mtmtwb.constants;

/**
 * a() to e() also appear in IntConstantsA, F and G with int return types, so one class may
 * implement several of these and one body serves each shared name.
 */
public interface IntConstantsC extends uk.co.ixtaza.mtmtwb.tables.SettingsValues {
    public int a();
    public int b();
    public int c();
    public int d();
    public int e();
}
