package uk.co.ixtaza.framework;

public interface Resource {
    /** Readies the resource; repeated calls do nothing. */
    void prepare();

    void dispose();
}
