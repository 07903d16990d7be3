/*
 * A Path whose moveTo and lineTo take chart coordinates and pass them through a CoordinateMapper
 * built from the same size and origin, so drawing code can add points in data units.
 */
package com.jalrelor.lib.core.path;

import android.graphics.Path;

import com.jalrelor.lib.core.coord.CoordinateMapper;

public class ScaledPath extends Path{
	
	/**
	 * Set once in the constructor, so the path keeps that size and origin for its whole life.
	 */
	private CoordinateMapper mapper;
	
	// 生成圖表時Path類別也要使用CoordinateMapper的mapX/mapY
	public ScaledPath(int width, int height, int originX, int originY) {
		// 建構式很簡單，只是呼叫CoordinateMapper物件的建構式來取得mapX/mapY函式
		mapper = new CoordinateMapper(width, height, originX, originY);
	}
	
	@Override
	public void lineTo(float x, float y) {
		// 覆寫了Path類別的繪製折線函式(lineTo)，在函式中呼叫mapX/mapY將資料轉換成Android的座標系統
		super.lineTo(mapper.mapX(x), mapper.mapY(y));
	}

	@Override
	public void moveTo(float x, float y) {
		// 覆寫了Path類別的移動至某點函式(moveTo)，在函式中呼叫mapX/mapY將資料轉換成Android的座標系統
		super.moveTo(mapper.mapX(x), mapper.mapY(y));
	}

}
