package dalbeza.model;

import dalbeza.utils.Constants;

import java.io.File;
import java.io.FileFilter;

/*
 * The file filter. 
 * If file is a directory or any music or video file, it returns true.
 */

public class AudioVideoFileFilter implements FileFilter {
	@Override
	public boolean accept(File pathname) {
		// Directories are accepted so FilePlayList.add can descend into subfolders.
		if (true == pathname.isDirectory())
			return true;
		// The name is lowercased before the suffix check, so it is compared against the filter
		// list in lowercase.
		String name = pathname.getName().toLowerCase();
		boolean rez = false;
		// The loop stops at the first suffix that matches.
		for (int i = 0; i < Constants.FileFilters.FILE_FILTER.length && false == rez; i++) {
			String filter = Constants.FileFilters.FILE_FILTER[i];
			rez = rez || name.endsWith(filter);
		}
		return rez;
	}
}
