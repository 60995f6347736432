/*
 * A generic tree in which each node keeps a list of its children and a link back to its parent.
 * add sets both links. findNode searches depth first starting from the node it is called on.
 * toString prints each subtree inside nested braces.
 */
package de.elletec.plus.framework.utils

class TreeNode<T>(val value: T, var parent: TreeNode<T>? = null) {

    val children = mutableListOf<TreeNode<T>>()

    private val isLeaf: Boolean
        get() = children.isEmpty()

    fun add(child: TreeNode<T>) {
        children.add(child)
        child.parent = this
    }

    fun findNode(value: T): TreeNode<T>? {
        if (this.value == value) {
            return this
        }

        if (isLeaf) return null

        // Children are searched in the order they were added. If several nodes hold the same
        // value, the first one reached in preorder is returned.
        for (child in children) {
            child.findNode(value)?.let {
                return it
            }
        }

        return null
    }

    fun isRoot() = parent == null

    override fun toString(): String {
        return buildString {
            append(value)
            if (children.isNotEmpty()) {
                append(" {")
                append(children.map { it.toString() })
                append(" }")
            }
        }
    }
}
