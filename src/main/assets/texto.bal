[
{"name": "Label1", "left": 0, "top": 0, "width": 106, "height": 30},
{"name": "Label2", "left": 107, "top": 0, "width": 106, "height": 30},
{"name": "Label3", "left": 214, "top": 0, "width": 106, "height": 30},
{"name": "ImageView1", "left": 85, "top": 35, "width": 150, "height": 150},
{"name": "Button1", "left": 10, "top": 190, "width": 300, "height": 40},
{"name": "Button2", "event": "Button1", "left": 10, "top": 235, "width": 300, "height": 40},
{"name": "Button3", "event": "Button1", "left": 10, "top": 280, "width": 300, "height": 40},
{"name": "Button4", "event": "Button1", "left": 10, "top": 325, "width": 300, "height": 40}
]
