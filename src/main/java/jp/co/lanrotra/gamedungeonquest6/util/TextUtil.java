/*
 * Creates DrawableText objects that share one look. Each generate overload builds the text from a
 * different source (font and string, image signal, rect, or an existing DrawableText) and passes
 * it through setDefault, which sets the font, white text and a black shadow. generateSelectorText
 * builds selector labels with a material's model in "<IMG>" markers in front of a name.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableText;

public class TextUtil {
	public static DrawableText generate(String sFont,String sText,AppSystem as) {
		return setDefault(new DrawableText(sFont,sText,as),as);
	}
	
	public static DrawableText generate(ISignalImage rModel,AppSystem as) {
		return setDefault(new DrawableText(rModel,as),as);
	}
	
	public static DrawableText generate(RectF rRect,AppSystem as) {
		return setDefault(new DrawableText(rRect),as);
	}
	
	public static DrawableText generate(DrawableText rSource,AppSystem as) {
		return setDefault(new DrawableText(rSource),as);
	}
	/**
	 * Changes the given instance and returns that same object, so each generate overload can
	 * return the call's result directly; the shadow is offset 2 units right and 2 down.
	 */
	private static DrawableText setDefault(DrawableText rText,AppSystem as) {
		rText.setTextFont("font_fc", as);
		rText.setTextColor(Color.WHITE);
		rText.setTextShadow(Color.BLACK,new PointF(2.0f,2.0f));
		
		return rText;
	}
	
	/**
	 * The model goes between "<IMG>" markers, followed by the plain name; a null rMaterial throws
	 * on the Model() call.
	 */
	public static String generateSelectorText(SignalMaterial rMaterial,String sName) {
		StringBuilder sb = new StringBuilder();
		sb.append("<IMG>");
		sb.append(rMaterial.Model());
		sb.append("<IMG>");
		sb.append(sName);
		
		return sb.toString();
		
	}
}
