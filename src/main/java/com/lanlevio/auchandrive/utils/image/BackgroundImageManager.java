/*
 * Contract to refresh background definitions and deliver the current background bitmap.
 */
package com.lanlevio.auchandrive.utils.image;

public interface BackgroundImageManager {
	void loadImagesFromServer();

	void getImage(BackgroundImageManagerImpl.BackgroundImageProvider listener);
}
