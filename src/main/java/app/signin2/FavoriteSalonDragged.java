/*
 * Drag event holding two list positions, the dragged item's and the target's; two events are equal
 * only when both positions match.
 */
package app.signin2;

public final class FavoriteSalonDragged extends FavoriteSalonAction {
   /**
    * No range check is made here, so any int, including a negative one, is accepted.
    */
   public final int draggedItemIndex;
   public final int targetItemIndex;

   public FavoriteSalonDragged(int draggedItemIndex, int targetItemIndex) {
      this.draggedItemIndex = draggedItemIndex;
      this.targetItemIndex = targetItemIndex;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FavoriteSalonDragged)) {
         return false;
      }
      FavoriteSalonDragged other = (FavoriteSalonDragged) o;
      int otherDraggedItemIndex = other.draggedItemIndex;
      if (this.draggedItemIndex != otherDraggedItemIndex) {
         return false;
      }
      return this.targetItemIndex == other.targetItemIndex;
   }

   @Override
   public final int hashCode() {
      // Combines the fields as 31*dragged + target; for example, (2, 5) hashes to 67, because
      // Integer.hashCode returns the int itself.
      int result = Integer.hashCode(this.draggedItemIndex) * 31;
      return Integer.hashCode(this.targetItemIndex) + result;
   }

   @Override
   public final String toString() {
      return "FavoriteSalonDragged(draggedItemIndex=" + this.draggedItemIndex + ", targetItemIndex=" + this.targetItemIndex + ")";
   }
}
