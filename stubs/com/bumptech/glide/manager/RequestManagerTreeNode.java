// Stand-in for Glide's request manager tree node (empty marker type).
package com.bumptech.glide.manager;

public interface RequestManagerTreeNode {
}
