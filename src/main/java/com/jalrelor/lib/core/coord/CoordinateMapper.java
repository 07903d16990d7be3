/*
 * Converts chart data coordinates, where y grows upward from an origin offset, into Android canvas
 * coordinates, where y grows downward from the top edge.
 */
package com.jalrelor.lib.core.coord;

import android.graphics.Bitmap;

// 圖表的資料為數字資料，其座標系統與Android的座標系統不同。譬如我們希望在原點座標的右上方(在圖表中，原點通常在左下方)將檔案內的資料繪製出來
// 就需要這個類別來將檔案的資料座標轉換成Android的座標
public class CoordinateMapper {

	// 設定圖表螢幕位置的地方
	private int canvasWidth, canvasHeight, offsetX, offsetY;

	// 建構式只是將參數放在相對應的屬性中
	public CoordinateMapper(int width, int height, int originX, int originY) {
		this.canvasWidth = width;
		this.canvasHeight = height;
		this.offsetX = originX;
		this.offsetY = originY;
	}

	public float mapX(float x) {
		// x is shifted right by the origin offset: offsetX 100 and x 30 give 130.
		float mappedX = offsetX + x;
		return mappedX;
	}

	public float mapXCentered(Bitmap icon, float x) {
		// Half the icon width, found by integer division, is subtracted to centre the bitmap on
		// the point; a 25 px icon shifts by 12.
		float mappedX = offsetX + x - icon.getWidth() / 2;
		return mappedX;
	}

	public float mapY(float y) {
		// 將圖表內y座標的資料繪製在offsetY的上方，因為Android座標系統的y座標是向下越來越大，所以要減掉y軸
		float mappedY = canvasHeight - (offsetY + y);
		return mappedY;
	}

	public float mapYCentered(Bitmap icon, float y) {
		// 將圖表內y座標的資料繪製在offsetY的上方，因為Android座標系統的y座標是向下越來越大，所以要減掉y軸
		float mappedY = canvasHeight - (offsetY + y) - icon.getHeight() / 2;
		return mappedY;
	}

}
