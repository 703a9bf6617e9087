// Compose stand-in: node.ComposeNodeUpdate holds ComposeUiNode.Companion's node factory and setters under the readable names the code uses (also imported as NodeSetters, NodeOps, NodeOperations, ComposeNodes).
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposeNodeUpdate {
    private ComposeNodeUpdate() {}

    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function0 constructor = nodeFactory;
    public static final Function0 create = nodeFactory;
    public static final Function0 CONSTRUCTOR = nodeFactory;

    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setMeasure = setMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;

    public static final Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositionLocalMap = setCompositionLocals;
    public static final Function2 setLocals = setCompositionLocals;
    public static final Function2 setLocalMap = setCompositionLocals;
    public static final Function2 SET_LOCAL_MAP = setCompositionLocals;

    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setKeyHash = setCompositeKeyHash;
    public static final Function2 SET_KEY_HASH = setCompositeKeyHash;

    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SET_MODIFIER = setModifier;
}
