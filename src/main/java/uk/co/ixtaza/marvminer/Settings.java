/*
 * Copies five paging values from a SettingsData source; the constructor overwrites every field
 * initializer, so those defaults never remain.
 */
package uk.co.ixtaza.marvminer;

import uk.co.ixtaza.mtmtwb.data.SettingsData;

public final class Settings {

	public int pageCount = 3;
	public int setCount = 6;
	public int firstPage = 0;
	public int secondPage = 1;
	public int thirdPage = 2;

	public Settings(final SettingsData source) {
		pageCount = source.getPageCount();
		setCount = source.getSetCount();
		firstPage = source.getFirstPage();
		secondPage = source.getSecondPage();
		thirdPage = source.getThirdPage();
	}

}
