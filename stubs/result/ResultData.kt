// Stand-in: result.ResultData is the parcelable result a caller reads back from extras.
package result

abstract class ResultData : android.os.Parcelable
