/*
 * Gathers static helpers over lists, maps, strings and plain objects into one class. Each method
 * only passes its arguments to i_2 or h_2 and returns the result. Three of them, p, x and y, go to
 * h_2, and all others go to i_2. The @Metadata kind 4 marks the class as a Kotlin multifile facade
 * over the two parts listed in d1, so Java callers reach both through this single class.
 */
package d.x.a.f0;

import d.x.a.b0;
import d.x.a.q;

import kotlin.Deprecated;
import kotlin.Metadata;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

/*
 * Static entry points that forward to i_2 and h_2.
 */
@Metadata(
   mv = {1, 6, 0},
   k = 4,
   xi = 48,
   d1 = {"com/squareup/wire/internal/Internal__InternalJvmKt", "com/squareup/wire/internal/Internal__InternalKt"}
)
public final class g_2 {
   // Deprecated: the annotation points callers to copyOf(list). Meanwhile the name and the
   // possibly null list go straight to i_2.h.
   @Deprecated(
      message = "Please regenerate code using wire-compiler version 3.0.0 or higher.",
      replaceWith = @ReplaceWith(
   expression = "com.squareup.internal.Internal.copyOf(list)",
   imports = {}
)
   )
   @NotNull
   public static final <T> List<T> h(@NotNull String name, @Nullable List<? extends T> list) {
      return i_2.h(name, list);
   }

   @NotNull
   public static final <T> List<T> i(@NotNull List<? extends T> list) {
      return i_2.i(list);
   }

   // Map counterpart of h, with the same deprecation pointing callers to copyOf(map).
   @Deprecated(
      message = "Please regenerate code using wire-compiler version 3.0.0 or higher.",
      replaceWith = @ReplaceWith(
   expression = "com.squareup.internal.Internal.copyOf(map)",
   imports = {}
)
   )
   @NotNull
   public static final <K, V> Map<K, V> j(@NotNull String name, @Nullable Map<K, ? extends V> map) {
      return i_2.j(name, map);
   }

   @NotNull
   public static final <K, V> Map<K, V> k(@NotNull Map<K, ? extends V> map) {
      return i_2.k(map);
   }

   public static final int l(@Nullable Object value, @Nullable Object other) {
      return i_2.l(value, other);
   }

   public static final int m(@Nullable Object value, @Nullable Object other, @Nullable Object otherOther) {
      return i_2.m(value, other, otherOther);
   }

   // Takes four fixed arguments plus a non-null varargs array and forwards them unchanged to
   // i_2.n.
   public static final int n(@Nullable Object value, @Nullable Object other, @Nullable Object otherOther, @Nullable Object otherOtherOther, @NotNull Object... others) {
      return i_2.n(value, other, otherOther, otherOtherOther, others);
   }

   public static final boolean o(@Nullable Object value, @Nullable Object other) {
      return i_2.o(value, other);
   }

   @Nullable
   public static final <E extends b0> E p(@NotNull Class<E> cls) {
      return h_2.a(cls);
   }

   @NotNull
   public static final <T> List<T> q(@NotNull String name, @NotNull List<? extends T> list) {
      return i_2.q(name, list);
   }

   @NotNull
   public static final <K, V> Map<K, V> r(@NotNull String name, @NotNull Map<K, ? extends V> map) {
      return i_2.r(name, map);
   }

   @NotNull
   public static final <K, V> Map<K, V> s(@NotNull String name, @NotNull Map<K, ? extends V> map) {
      return i_2.s(name, map);
   }

   public static final <T> T t(@NotNull String name, T value) {
      return i_2.t(name, value);
   }

   // Returns the IllegalStateException built by i_2.u instead of throwing it here, so the caller
   // decides where to throw it.
   @NotNull
   public static final IllegalStateException u(@NotNull Object... args) {
      return i_2.u(args);
   }

   @NotNull
   public static final <T> List<T> v() {
      return i_2.v();
   }

   @NotNull
   public static final <K, V> Map<K, V> w() {
      return i_2.w();
   }

   public static final <T> void x(@NotNull List<T> list, @NotNull q<T> redactor) {
      h_2.b(list, redactor);
   }

   public static final <T> void y(@NotNull Map<?, T> map, @NotNull q<T> redactor) {
      h_2.c(map, redactor);
   }

   // a and b share the @JvmName value -redactElements. They differ only in taking a List or a Map,
   // each with a matching q redactor.
   @JvmName(name = "-redactElements")
   @NotNull
   public static final <T> List<T> a(@NotNull List<? extends T> list, @NotNull q<T> redactor) {
      return i_2.a(list, redactor);
   }

   @JvmName(name = "-redactElements")
   @NotNull
   public static final <K, V> Map<K, V> b(@NotNull Map<K, ? extends V> map, @NotNull q<V> redactor) {
      return i_2.b(map, redactor);
   }

   // A forwards to i_2.y and z forwards to i_2.x, so these facade letters do not line up with the
   // target letters.
   @NotNull
   public static final String A(@NotNull List<String> list) {
      return i_2.y(list);
   }

   @NotNull
   public static final String z(@NotNull String str) {
      return i_2.x(str);
   }

   @NotNull
   public static final String c(@NotNull String str) {
      return i_2.c(str);
   }

   @NotNull
   public static final String d(@NotNull String value, @NotNull String other) {
      return i_2.d(value, other);
   }

   @NotNull
   public static final String e(@NotNull String value) {
      return i_2.e(value);
   }

   public static final void f(@NotNull List<?> list) {
      i_2.f(list);
   }

   public static final void g(@NotNull Map<?, ?> map) {
      i_2.g(map);
   }
}
