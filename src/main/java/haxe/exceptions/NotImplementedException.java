package haxe.exceptions;

import haxe.jvm.EmptyConstructor;
import haxe.jvm.annotation.ClassReflectionInformation;

@ClassReflectionInformation(
   hasSuperClass = true
)
public class NotImplementedException extends PosException {
   public NotImplementedException(String message, haxe.Exception previous, Object pos) {
      // A null message becomes "Not implemented" before it reaches the superclass.
      super(message == null ? "Not implemented" : message, previous, pos);
   }

   /**
    * This constructor hands the marker straight to the superclass and sets no message of its own.
    */
   public NotImplementedException(EmptyConstructor empty) {
      super(empty);
   }
}
