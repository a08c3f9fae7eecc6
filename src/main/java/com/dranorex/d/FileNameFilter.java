/*
 * Filters directory listings by passing each name, pattern, mode and recursive flag to
 * StorageUtil.matches, rejecting one optional name and, if asked, anything that is not a
 * directory.
 */
package com.dranorex.d;

import java.io.File;
import java.io.FilenameFilter;

final class FileNameFilter implements FilenameFilter {
	final String name;
	final String pattern;
	final int mode;
	final boolean recursive;
	final boolean dirsOnly;
	boolean hasName;
	
	FileNameFilter(String name, String pattern, int mode, boolean recursive, boolean dirsOnly) {
		this.name = name;
		this.pattern = pattern;
		this.mode = mode;
		this.recursive = recursive;
		this.dirsOnly = dirsOnly;
		// A null or empty name turns the exclusion off.
		hasName = (this.name != null && this.name.length() > 0);
	}
	
	// Accepts names that match the pattern, except the excluded name itself
	@Override
	public boolean accept(File dir, String fn) {
		boolean excluded = (hasName && fn.equalsIgnoreCase(name));
		boolean matches = (StorageUtil.matches(fn, pattern, mode, recursive));
		boolean accepted = (!excluded && matches);
		// The disk lookup through isDirectory happens only when dirsOnly is set.
		if (dirsOnly) {
			File target = new File(dir, fn);
			accepted = (accepted && target.isDirectory());
		}
		return accepted;
	}
}
