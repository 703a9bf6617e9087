/*
 * Constraint block that links start and end to the parent, which centres the item horizontally,
 * and pins it to the parent's top for mode 0 or its bottom otherwise; the companion holds one
 * shared instance per edge.
 */
package app.messagebanner

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda(val mode: Int) : (ConstrainScope) -> Unit {



    override fun invoke(p1: ConstrainScope) {
        // Any mode except 0, not just 1, takes the bottom branch.
        when(mode){
            0->{
                with(p1) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            }

            else->{
                with(p1) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
            }

        }
    }

    companion object{

        val topAnchored = ConstraintLambda(0)
        val bottomAnchored = ConstraintLambda(1)

    }


}
