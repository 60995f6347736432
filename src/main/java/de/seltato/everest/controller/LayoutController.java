/*
 * Picks a span pattern for a grid by layout index. createLayout maps the index to a Layout, and
 * each Layout answers, for an item position, a first span, a second span and whether the item is
 * featured. Indexes not listed, such as 6 to 8, fall back to Layout7. For non-negative positions
 * in every layout except LayoutLead, the two spans are 1 and 2 in some order.
 */
package de.seltato.everest.controller;

public class LayoutController {

   public static Layout createLayout(int position) {
      switch (position) {
         case 0:
            return new Layout1();
         case 1:
            return new Layout2();
         case 2:
            return new Layout3();
         case 3:
            return new Layout4();
         case 4:
            return new Layout5();
         case 5:
            return new Layout6();
         // Index 9 shares Layout6 with index 5.
         case 9:
            return new Layout6();
         case 200:
            return new LayoutLead();
      }

      return new Layout7();
   }

   public interface Layout {
      int getFirstSpan(int position);

      int getSecondSpan(int position);

      boolean isFeatured(int position);
   }

   public static class Layout7 implements Layout {
      public int getFirstSpan(int position) {
         return 2;
      }

      public int getSecondSpan(int position) {
         return 1;
      }

      public boolean isFeatured(int position) {
         // Every even position is featured.
         return position % 2 == 0;
      }
   }

   public static class Layout6 implements Layout {
      public int getFirstSpan(int position) {
         return 1;
      }

      public int getSecondSpan(int position) {
         return 2;
      }

      public boolean isFeatured(int position) {
         return false;
      }
   }

   public static class Layout5 implements Layout {
      public int getFirstSpan(int position) {
         // For non-negative positions the remainder is 0 to 2, so the >= 3 test never holds.
         // Position 5 leaves remainder 2 and gets first span 1 and second span 2.
         return (position % 3 <= 1 || position % 3 >= 3) ? 2 : 1;
      }

      public int getSecondSpan(int position) {
         return (position % 3 > 1 && position % 3 < 3) ? 2 : 1;
      }

      public boolean isFeatured(int position) {
         // Both remainders together mean every multiple of 3 is featured.
         return position % 6 == 0 || position % 6 == 3;
      }
   }

   public static class Layout4 implements Layout {
      public int getFirstSpan(int position) {
         // Remainders 0, 3 and 4 give first span 1, and remainders 1 and 2 give 2. Position 7
         // leaves remainder 2, so it gets first span 2 and second span 1.
         return (position % 5 == 0 || position % 5 > 2 && position % 5 < 5) ? 1 : 2;
      }

      public int getSecondSpan(int position) {
         return (position % 5 != 0 && (position % 5 <= 2 || position % 5 >= 5)) ? 1 : 2;
      }

      public boolean isFeatured(int position) {
         return position % 5 == 1;
      }
   }

   public static class Layout3 implements Layout {
      public int getFirstSpan(int position) {
         // The > -1 test holds for any non-negative position, so remainders 0 and 1 give first
         // span 1 and the rest give 2.
         return (position % 6 > -1 && position % 6 < 2) ? 1 : 2;
      }

      public int getSecondSpan(int position) {
         return (position % 6 <= -1 || position % 6 >= 2) ? 1 : 2;
      }

      public boolean isFeatured(int position) {
         return position % 6 == 2 || position % 6 == 4;
      }
   }

   public static class Layout2 implements Layout {
      public int getFirstSpan(int position) {
         // Remainders 0, 1, 4 and 5 give first span 2, and remainders 2 and 3 give 1.
         return (position % 6 <= 1 || position % 6 >= 4) ? 2 : 1;
      }

      public int getSecondSpan(int position) {
         return (position % 6 > 1 && position % 6 < 4) ? 2 : 1;
      }

      public boolean isFeatured(int position) {
         return position % 6 == 0 || position % 6 == 4;
      }
   }

   public static class Layout1 implements Layout {
      public int getFirstSpan(int position) {
         // Of each six positions, the first and last get spans 1 and 2, and the four in between
         // get 2 and 1.
         return (position % 6 == 0 || position % 6 == 5) ? 1 : 2;
      }

      public int getSecondSpan(int position) {
         return (position % 6 == 0 || position % 6 == 5) ? 2 : 1;
      }

      public boolean isFeatured(int position) {
         return position % 6 == 1 || position % 6 == 3;
      }
   }

   public static class LayoutLead implements Layout {
      public int getFirstSpan(int position) {
         // The first span is 0, unlike every other layout.
         return 0;
      }

      public int getSecondSpan(int position) {
         return 2;
      }

      public boolean isFeatured(int position) {
         return false;
      }
   }
}
