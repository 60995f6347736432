// Stand-in for the annotation deezer.kustomexport.KustomExport (not served): a source-only marker, no processor runs.
package deezer.kustomexport

@Retention(AnnotationRetention.SOURCE)
annotation class KustomExport
