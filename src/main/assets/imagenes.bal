[
{"name": "Label1", "left": 0, "top": 0, "width": 106, "height": 30},
{"name": "Label2", "left": 107, "top": 0, "width": 106, "height": 30},
{"name": "Label3", "left": 214, "top": 0, "width": 106, "height": 30},
{"name": "Button1", "left": 10, "top": 35, "width": 300, "height": 45},
{"name": "ImageView1", "left": 10, "top": 85, "width": 145, "height": 140},
{"name": "ImageView2", "event": "ImageView1", "left": 165, "top": 85, "width": 145, "height": 140},
{"name": "ImageView3", "event": "ImageView1", "left": 10, "top": 230, "width": 145, "height": 140},
{"name": "ImageView4", "event": "ImageView1", "left": 165, "top": 230, "width": 145, "height": 140}
]
