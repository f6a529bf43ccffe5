// Stand-in for Huawei's task completion listener (HMS Core is not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
