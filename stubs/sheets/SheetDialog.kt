// Material stand-in: sheets.SheetDialog is the BottomSheetDialog a sheet's content is shown in.
package sheets

typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
