/*
 * Requires implementers to expose a read-only footerNode of type b that may be null.
 */
package d.f.a.b.a.y.d

interface c {

  val footerNode: b?
}
