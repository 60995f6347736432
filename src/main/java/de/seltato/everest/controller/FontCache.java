/*
 * Loads the bundled typefaces from assets on first request and keeps them in an LruCache sized to
 * the number of known fonts, so both fit at once. getFont maps an index into fontNames to the path
 * fonts/<name>.ttf. An index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
 */
package de.seltato.everest.controller;

import android.graphics.Typeface;
import android.util.LruCache;

import de.seltato.everest.EverestApp;

public class FontCache {
   private static final String[] fontNames = {
      "metrophobic",
      "metrophobic-bold"
   };

   private static LruCache<String, Typeface> fontCache = new LruCache<String, Typeface>(fontNames.length) {
      // LruCache calls create on a cache miss and stores the returned typeface under the full
      // asset path.
      @Override protected Typeface create(final String fontName) {
         return createTypeface(fontName);
      }

      /**
       * Loads the typeface from the app's assets.
       */
      protected Typeface createTypeface(String fontName) {
         return Typeface.createFromAsset(EverestApp.getInstance().getAssets(), fontName);
      }
   };

   public static Typeface getFont(int fontId) {
      String fontName = "fonts/" + fontNames[fontId] + ".ttf";
      return fontCache.get(fontName);
   }
}
