/*
 * Holds a session reply decoded by kotlinx.serialization: a success flag, a status and message,
 * and an optional token and expiry. The serializer builds it through the mask constructor, where
 * each bit records whether a field was present in the input. equals, hashCode and toString all
 * cover the same five fields.
 */
package app.sync;

import app.fragment.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SyncSessionResponse {
   public static final SyncSessionResponseCompanion Companion = new SyncSessionResponseCompanion();
   public final String expiresAt;
   public final String message;
   public final String status;
   public final boolean success;
   public final String token;

   public SyncSessionResponse(int mask, String status, String message, String token, String expiresAt, boolean success) {
      // Bit 1 is success, the one required field; if it is clear the library throws a
      // missing-field error, and the throw null after it only satisfies the compiler.
      if (1 != (mask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 1, SyncSessionResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.success = success;
         // Bits 2 and 4 cover status and message; when a bit is clear, that field defaults to an
         // empty string rather than null.
         if ((mask & 2) == 0) {
            this.status = "";
         } else {
            this.status = status;
         }

         if ((mask & 4) == 0) {
            this.message = "";
         } else {
            this.message = message;
         }

         // Bits 8 and 16 cover token and expiresAt, which default to null; for example, mask 7
         // keeps success, status and message and leaves token and expiry null.
         if ((mask & 8) == 0) {
            this.token = null;
         } else {
            this.token = token;
         }

         if ((mask & 16) == 0) {
            this.expiresAt = null;
         } else {
            this.expiresAt = expiresAt;
         }

      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SyncSessionResponse)) {
         return false;
      } else {
         SyncSessionResponse that = (SyncSessionResponse)other;
         if (this.success != that.success) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, that.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.expiresAt, that.expiresAt);
         }
      }
   }

   public int hashCode() {
      // Starts from the Boolean hash (1231 or 1237) times 31 and folds in status and message;
      // token and expiresAt add 0 when they are null.
      int result = FragmentUtils.hashCombine(FragmentUtils.hashCombine((this.success ? 1231 : 1237) * 31, 31, this.status), 31, this.message);
      String token = this.token;
      result = (result + (token == null ? 0 : token.hashCode())) * 31;
      String expiresAt = this.expiresAt;
      return result + (expiresAt != null ? expiresAt.hashCode() : 0);
   }

   public String toString() {
      boolean success = this.success;
      String status = this.status;
      String message = this.message;
      String token = this.token;
      return FragmentUtils.appendTwoStrings(new StringBuilder("SyncSessionResponse(success=").append(success).append(", status=").append(status).append(", message=").append(message).append(", token=").append(token).append(", expiresAt="), this.expiresAt, ")");
   }
}
