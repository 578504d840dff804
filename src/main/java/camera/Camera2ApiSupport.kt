/*
 * Lists four Camera2 API support states, one of them Unknown.
 */
package camera

enum class Camera2ApiSupport { Enabled, PartiallyEnabled, Disabled, Unknown }
