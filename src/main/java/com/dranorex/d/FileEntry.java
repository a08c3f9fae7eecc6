/*
 * Describes one file or directory by path and name, with the directory flag taken from the caller.
 * Equality, hashing and toString all use the path alone.
 */
package com.dranorex.d;

import java.io.File;

public class FileEntry {
	public final String path;
	public final String name;
	public final boolean isDir;
	public final boolean isRoot;
	public final boolean isDataDir;
	
	FileEntry(File f, boolean asDir) {
		path = f.getPath();
		name = f.getName();
		isDir = asDir;
		isRoot = name.equals(StorageUtil.rootDir.getName());
		// A root-named entry is never also marked as the data directory.
		if (isRoot) {
			isDataDir = false;
		} else {
			isDataDir = name.equals("data");
		}
	}
	
	@Override
	public boolean equals(Object o) {		
	    if (o == this) {
	        return true;
	    }
	    if (!(o instanceof FileEntry)) {
	        return false;
	    }
	    FileEntry fe = (FileEntry) o;
	    return path.equals(fe.path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
	
	@Override
	public String toString() {
		return path;
	}
}
